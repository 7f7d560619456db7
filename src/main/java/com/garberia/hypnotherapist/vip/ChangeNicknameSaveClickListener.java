/*
 * Save-button handler that forwards every click to the activity's saveNickname and does nothing
 * else itself.
 */
package com.garberia.hypnotherapist.vip;

import android.view.View;

class ChangeNicknameSaveClickListener implements View.OnClickListener {

	/** Outer reference */
	final ChangeNicknameActivity outerActivity;

	/** @param activity outer reference */
	ChangeNicknameSaveClickListener(ChangeNicknameActivity activity) {
		this.outerActivity = activity;
	}

	@Override
	public void onClick(View v) {
		outerActivity.saveNickname();
	}
}
