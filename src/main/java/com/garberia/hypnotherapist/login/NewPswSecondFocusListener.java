/*
 * Sets insureLine's background to white while the watched view has focus and to white30 once it
 * loses focus, through NewPSWActivity.setViewBackground.
 */
package com.garberia.hypnotherapist.login;

import android.view.View;

import com.garberia.hypnotherapist.R;

class NewPswSecondFocusListener implements View.OnFocusChangeListener {
	final NewPSWActivity activity;

	NewPswSecondFocusListener(NewPSWActivity activity) {
		this.activity = activity;
	}

	@Override public void onFocusChange(View v, boolean hasFocus) {
		activity.setViewBackground(activity.insureLine, hasFocus ? R.color.white : R.color.white30);
	}
}
