/*
 * Highlights the line under the password field while the field has focus, painting it white when
 * focus arrives and white30 when focus leaves.
 */
package com.garberia.hypnotherapist.login;

import android.view.View;

import com.garberia.hypnotherapist.R;

class PasswordFocusListener implements View.OnFocusChangeListener {
	final LoginActivity activity;
	
	PasswordFocusListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.setViewBackground(activity.passwordLine, R.color.white);
		} else {
			activity.setViewBackground(activity.passwordLine, R.color.white30);
		}
	}
}
