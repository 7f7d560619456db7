/*
 * Dismisses SendPostMainActivity's quit dialog when a dialog button is pressed, and leaves the
 * activity open.
 */
package com.garberia.hypnotherapist.fourm;

import android.content.DialogInterface;

class DialogDismissListener implements android.content.DialogInterface.OnClickListener {
	final SendPostMainActivity activity;

	DialogDismissListener(SendPostMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		activity.quitDialog.dismiss();
	}
}
