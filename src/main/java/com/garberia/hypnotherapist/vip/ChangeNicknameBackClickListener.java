/*
 * Back-button handler for the nickname screen; a click finishes the activity without saving
 * whatever was typed.
 */
package com.garberia.hypnotherapist.vip;

import android.view.View;

class ChangeNicknameBackClickListener implements View.OnClickListener {

	/** Outer reference */
	final ChangeNicknameActivity outerActivity;

	/** @param activity outer reference */
	ChangeNicknameBackClickListener(ChangeNicknameActivity activity) {
		this.outerActivity = activity;
	}

	@Override
	public void onClick(View v) {
		outerActivity.finish();
	}
}
