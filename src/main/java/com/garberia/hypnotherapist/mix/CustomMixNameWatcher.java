package com.garberia.hypnotherapist.mix;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the mix name field; after each edit the activity enables or disables its save button.
 */
class CustomMixNameWatcher implements TextWatcher {
	final CustomMixActivity activity;

	CustomMixNameWatcher(CustomMixActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs after every change, clearing included, so the save button always follows the
		// current text.
		activity.updateSaveButton();
	}
}
