/*
 * Dialog button listener that forwards the view captured at construction to the adapter's
 * openMixView; it neither cancels nor dismisses the dialog itself.
 */
package com.garberia.hypnotherapist.mix2;

import android.content.DialogInterface;
import android.view.View;

class MixViewClickListener implements DialogInterface.OnClickListener {
	final MixFragment.MixItemAdapter owner;
	private final View view;

	MixViewClickListener(MixFragment.MixItemAdapter owner, View view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.openMixView(view);
	}
}
