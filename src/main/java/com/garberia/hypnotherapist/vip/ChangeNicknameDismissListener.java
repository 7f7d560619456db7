/*
 * Dismiss listener that closes the nickname screen once the loading dialog shown after a
 * successful save is dismissed, reaching the activity through the handler.
 */
package com.garberia.hypnotherapist.vip;

import android.content.DialogInterface;

class ChangeNicknameDismissListener implements DialogInterface.OnDismissListener {

	/** Outer reference */
	final ChangeNicknameHandler handler;

	/** @param handler outer reference */
	ChangeNicknameDismissListener(ChangeNicknameHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		handler.outerActivity.finish();
	}
}
