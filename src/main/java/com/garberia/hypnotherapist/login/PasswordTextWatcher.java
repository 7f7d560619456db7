/*
 * Keeps LoginActivity.passwordFilled in step with whether the password field holds any text, and
 * refreshes the login button after every edit.
 */
package com.garberia.hypnotherapist.login;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordTextWatcher implements TextWatcher {
	final LoginActivity activity;
	
	PasswordTextWatcher(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
	
	@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	
	@Override public void afterTextChanged(Editable s) {
		String text = s.toString();
		if (text.length() == 0 || text.equals("")) {
			activity.passwordFilled = false;
			activity.disableLoginButton();
		} else {
			activity.passwordFilled = true;
		}
		// Called for empty and non-empty text alike, after the flag is updated, so it sees the
		// field's current state.
		activity.enableLoginButton();
	}
}
