/*
 * After each edit, records in pswFilled whether the field holds text, then calls enableSaveButton
 * and disableSaveButton in that order.
 */
package com.garberia.hypnotherapist.login;

import android.text.Editable;
import android.text.TextWatcher;

class NewPswFirstTextWatcher implements TextWatcher {
	final NewPSWActivity activity;

	NewPswFirstTextWatcher(NewPSWActivity activity) {
		this.activity = activity;
	}

	@Override public void afterTextChanged(Editable s) {
		// Any text counts as filled, a lone space included.
		activity.pswFilled = s.length() > 0;
		activity.enableSaveButton();
		activity.disableSaveButton();
	}

	@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
