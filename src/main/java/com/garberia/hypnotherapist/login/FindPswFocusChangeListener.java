package com.garberia.hypnotherapist.login;

import android.view.View;

/** Turns the e-mail underline white while its field has focus, blue otherwise. */
class FindPswFocusChangeListener implements View.OnFocusChangeListener {
	final FindPSW4ENActivity activity;

	FindPswFocusChangeListener(FindPSW4ENActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Passes the focus flag, not a color.
		activity.setLineColor(activity.emailLine, hasFocus);
	}
}
