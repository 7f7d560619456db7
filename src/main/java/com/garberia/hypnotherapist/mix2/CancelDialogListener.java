/*
 * Dialog button listener that cancels the dialog it belongs to; the adapter reference it stores is
 * not read by onClick.
 */
package com.garberia.hypnotherapist.mix2;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final MixFragment.MixItemAdapter owner;

	CancelDialogListener(MixFragment.MixItemAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
