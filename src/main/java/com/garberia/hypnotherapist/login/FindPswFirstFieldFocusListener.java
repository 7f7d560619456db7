/*
 * Colours the phone field's underline through activity.setViewBackground: white while the field
 * has focus, and textBlue2 once focus leaves it.
 */
package com.garberia.hypnotherapist.login;

import android.view.View;

import com.garberia.hypnotherapist.R;

class FindPswFirstFieldFocusListener implements View.OnFocusChangeListener
{
	final FindPSWActivity activity;

	FindPswFirstFieldFocusListener (FindPSWActivity activity)
	{
		this.activity = activity;
	}

	public void onFocusChange (View v, boolean hasFocus)
	{
		if (hasFocus)
		{
			activity.setViewBackground (activity.phoneLine, R.color.white);
		}
		else
		{
			activity.setViewBackground (activity.phoneLine, R.color.textBlue2);
		}
	}
}
