package com.garberia.hypnotherapist.login;

import android.content.Intent;

/** After the new password is saved: opens login and closes the screen. */
class LoginRedirectTask implements Runnable {
	final ResetPasswordHandler handler;

	LoginRedirectTask(ResetPasswordHandler handler) {
		this.handler = handler;
	}

	@Override public void run() {
		// Reaches the screen through handler.activity. transitionType is set after login starts
		// and before finish().
		Intent intent = new Intent(handler.activity.context, LoginActivity.class);
		handler.activity.startActivity(intent);
		handler.activity.transitionType = 2;
		handler.activity.finish();
	}
}
