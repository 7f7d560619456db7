/*
 * Dialog button handler for NewPSWActivity that only dismisses the dialog, leaving the screen and
 * its fields as they are.
 */
package com.garberia.hypnotherapist.login;

import android.content.DialogInterface;

class NewPswDialogDismissListener implements DialogInterface.OnClickListener {
	final NewPSWActivity activity;

	NewPswDialogDismissListener(NewPSWActivity activity) {
		this.activity = activity;
	}

	@Override public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
