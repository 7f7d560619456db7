/*
 * Text watcher for the nickname field that ignores the before and during callbacks and, after
 * every edit, asks the activity to refresh its save button.
 */
package com.garberia.hypnotherapist.vip;

import android.text.Editable;
import android.text.TextWatcher;

class ChangeNicknameTextWatcher implements TextWatcher {

	/** Outer reference */
	final ChangeNicknameActivity outerActivity;

	/** @param activity outer reference */
	ChangeNicknameTextWatcher(ChangeNicknameActivity activity) {
		this.outerActivity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		outerActivity.updateSaveButton();
	}
}
