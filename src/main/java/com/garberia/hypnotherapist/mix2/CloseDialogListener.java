/*
 * Dialog button listener that only dismisses its dialog; the fragment reference passed in is
 * stored but not used by onClick.
 */
package com.garberia.hypnotherapist.mix2;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {
	final MixFragment owner;

	CloseDialogListener(MixFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
