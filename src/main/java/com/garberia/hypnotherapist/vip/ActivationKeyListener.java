/*
 * Key listener for an activation dialog that consumes the back key by returning true, so back does
 * not close the dialog; every other key passes through.
 */
package com.garberia.hypnotherapist.vip;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ActivationKeyListener implements DialogInterface.OnKeyListener {

	/** Outer reference */
	final ActivationActivity outerActivity;

	/** @param activity outer reference */
	ActivationKeyListener(ActivationActivity activity) {
		this.outerActivity = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return keyCode == KeyEvent.KEYCODE_BACK;
	}
}
