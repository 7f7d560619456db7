/*
 * Dialog button handler that dismisses the clicked dialog for any button; it changes no activity
 * state and starts nothing else.
 */
package com.garberia.hypnotherapist.vip;

import android.content.DialogInterface;

/** @see DialogInterface.OnClickListener */
class ActivationDialogDismissListener implements DialogInterface.OnClickListener {

	/** Outer reference */
	final ActivationActivity outerActivity;

	/** @param activity outer reference */
	ActivationDialogDismissListener(ActivationActivity activity) {
		this.outerActivity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
