package com.garberia.hypnotherapist.login;

import android.view.View;

/** Finish on the reset by e-mail: asks the server to reset the password of the e-mail's account. */
class FindPswFinishClickListener implements View.OnClickListener {
	final FindPSW4ENActivity activity;

	FindPswFinishClickListener(FindPSW4ENActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Surrounding spaces are dropped. The address itself is not checked here.
		activity.requestPasswordReset(activity.emailEdit.getText().toString().trim());
	}
}
