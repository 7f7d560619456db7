/*
 * Dialog button listener that dismisses the dialog held by its WheelDialogHelper, whichever button
 * or index is clicked.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.content.DialogInterface;

class DismissOnClickListener implements DialogInterface.OnClickListener {
	final WheelDialogHelper owner;

	// Dismisses the dialog
	DismissOnClickListener(WheelDialogHelper owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface c, int i) {
		this.owner.dialog.dismiss();
	}
}
