package com.garberia.hypnotherapist.login;

import android.view.View;

/**
 * Leaves the recovery screen with result code 2.
 */
class FindPswBackClickListener implements View.OnClickListener
{
	final FindPSWActivity activity;

	FindPswBackClickListener (FindPSWActivity activity)
	{
		this.activity = activity;
	}

	public void onClick (View view)
	{
		activity.transitionType = 2;
		activity.finish();
	}
}
