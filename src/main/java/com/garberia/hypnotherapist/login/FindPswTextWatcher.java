/*
 * Text watcher for the e-mail field of FindPSW4ENActivity that hands every finished edit,
 * deletions included, to updateButtonState; the before-change and on-change callbacks do nothing.
 */
package com.garberia.hypnotherapist.login;

import android.text.Editable;
import android.text.TextWatcher;

/** Enables Finish once the e-mail field holds text. */
class FindPswTextWatcher implements TextWatcher {
	final FindPSW4ENActivity activity;

	FindPswTextWatcher(FindPSW4ENActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.updateButtonState();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
