/*
 * Colours the underline of the confirm-password field through activity.setViewBackground: white
 * while the field has focus, and white30 once focus leaves it.
 */
package com.garberia.hypnotherapist.login;

import android.view.View;

import com.garberia.hypnotherapist.R;

class AlterPswThirdFieldFocusListener implements View.OnFocusChangeListener
{
	final AlterPSWActivity activity;
	AlterPswThirdFieldFocusListener (AlterPSWActivity activity)
	{
		this.activity = activity;
	}

	public void onFocusChange (View v, boolean hasFocus)
	{
		if (hasFocus)
		{
			activity.setViewBackground (activity.confirmPasswordLine, R.color.white);
		}
		else
		{
			activity.setViewBackground (activity.confirmPasswordLine, R.color.white30);
		}
	}
}
