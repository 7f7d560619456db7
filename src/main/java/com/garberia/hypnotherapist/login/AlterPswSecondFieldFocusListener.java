/*
 * Colours the underline of the new-password field through activity.setViewBackground: white while
 * the field has focus, and white30 once focus leaves it.
 */
package com.garberia.hypnotherapist.login;

import android.view.View;

import com.garberia.hypnotherapist.R;

class AlterPswSecondFieldFocusListener implements View.OnFocusChangeListener
{
	final AlterPSWActivity activity;

	AlterPswSecondFieldFocusListener (AlterPSWActivity activity)
	{
		this.activity = activity;
	}

	public void onFocusChange (View v, boolean hasFocus)
	{
		if (hasFocus)
		{
			activity.setViewBackground (activity.newPasswordLine, R.color.white);
		}
		else
		{
			activity.setViewBackground (activity.newPasswordLine, R.color.white30);
		}
	}
}
