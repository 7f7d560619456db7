/*
 * Dialog button handler that dismisses the clicked dialog whichever button was pressed, leaving
 * the activity and its state untouched.
 */
package com.garberia.hypnotherapist.vip;

import android.content.DialogInterface;

class ActivationDismissListener implements DialogInterface.OnClickListener {

	/** Outer reference */
	final ActivationActivity outerActivity;

	/** @param activity outer reference */
	ActivationDismissListener(ActivationActivity activity) {
		this.outerActivity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
