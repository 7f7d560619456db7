/*
 * View click handler for the activation screen that cancels the activity's current dialog when one
 * is open and does nothing else.
 */
package com.garberia.hypnotherapist.vip;

import android.view.View;

class ActivationCancelClickListener implements View.OnClickListener {

	/** Outer reference */
	final ActivationActivity outerActivity;

	/** @param activity outer reference */
	ActivationCancelClickListener(ActivationActivity activity) {
		this.outerActivity = activity;
	}

	@Override
	public void onClick(View v) {
		if (outerActivity.dialog != null) {
			outerActivity.dialog.cancel();
		}
	}
}
