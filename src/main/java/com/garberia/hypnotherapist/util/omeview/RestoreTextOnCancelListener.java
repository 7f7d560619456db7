/*
 * Dialog cancel listener that puts the helper's originalValue back into its textView, undoing text
 * set by the wheel listeners.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.content.DialogInterface;

class RestoreTextOnCancelListener implements DialogInterface.OnCancelListener {
	final WheelDialogHelper owner;

	// Restores the original value
	 RestoreTextOnCancelListener(WheelDialogHelper owner) {
		this.owner = owner;
	}

	public void onCancel(DialogInterface i) {
		this.owner.textView.setText(this.owner.originalValue);
	}
}
