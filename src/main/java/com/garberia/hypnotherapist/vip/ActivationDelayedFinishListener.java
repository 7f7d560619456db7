/*
 * Dialog button handler that dismisses the clicked dialog, then after 500 ms on the activity's
 * message handler finishes the activation screen and opens the task screen.
 */
package com.garberia.hypnotherapist.vip;

import android.content.DialogInterface;

class ActivationDelayedFinishListener implements DialogInterface.OnClickListener {

	/** Outer reference */
	final ActivationActivity outerActivity;

	/** @param activity outer reference */
	ActivationDelayedFinishListener(ActivationActivity activity) {
		this.outerActivity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		outerActivity.messageHandler.postDelayed(new FinishAndOpenTaskRunnable(this), 500L);
	}

}
