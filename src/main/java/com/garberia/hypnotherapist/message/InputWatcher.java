package com.garberia.hypnotherapist.message;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the letter being typed; the send button itself checks for text when tapped.
 */
class InputWatcher implements TextWatcher {
	final PrivateLetterActivity activity;

	InputWatcher(PrivateLetterActivity activity) {
		this.activity = activity;
	}

	/**
	 * All three callbacks are empty, so typing changes nothing on the screen.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
