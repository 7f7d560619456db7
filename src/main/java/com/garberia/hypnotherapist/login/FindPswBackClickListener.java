/*
 * Closes any BaseActivity on tap, setting transitionType to 2 first so the value is in place when
 * finish runs.
 */
package com.garberia.hypnotherapist.login;

import android.view.View;

import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

class FindPswBackClickListener implements View.OnClickListener
{
	final BaseActivity activity;

	FindPswBackClickListener (BaseActivity activity)
	{
		this.activity = activity;
	}

	public void onClick (View view)
	{
		activity.transitionType = 2;
		activity.finish();
	}
}
