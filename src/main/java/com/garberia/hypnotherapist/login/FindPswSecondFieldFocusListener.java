/*
 * Colours the code field's underline through activity.setViewBackground: white while the field has
 * focus, and textBlue2 once focus leaves it.
 */
package com.garberia.hypnotherapist.login;

import android.view.View;

import com.garberia.hypnotherapist.R;

class FindPswSecondFieldFocusListener implements View.OnFocusChangeListener
{
	final FindPSWActivity activity;

	FindPswSecondFieldFocusListener (FindPSWActivity activity)
	{
		this.activity = activity;
	}

	public void onFocusChange (View v, boolean hasFocus)
	{
		if (hasFocus)
		{
			activity.setViewBackground (activity.identifyLine, R.color.white);
		}
		else
		{
			activity.setViewBackground (activity.identifyLine, R.color.textBlue2);
		}
	}
}
