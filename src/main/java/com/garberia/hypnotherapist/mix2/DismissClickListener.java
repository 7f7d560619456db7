/*
 * Closes the dialog when any of its buttons is pressed. The fragment reference is stored but not
 * used.
 */
package com.garberia.hypnotherapist.mix2;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final MixFragment fragment;

	DismissClickListener(MixFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}
