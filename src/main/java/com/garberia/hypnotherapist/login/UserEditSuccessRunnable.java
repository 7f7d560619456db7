/*
 * Leaves the user editor after a successful save: it asks ActivityStack to pop until MainActivity,
 * then finishes the editor with transitionType 2, reaching the activity through the handler's
 * field.
 */
package com.garberia.hypnotherapist.login;

import com.garberia.hypnotherapist.MainActivity;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;

class UserEditSuccessRunnable implements Runnable {
	final UserEditHandler handler;

	UserEditSuccessRunnable(UserEditHandler handler) {
		this.handler = handler;
	}

	public void run() {
		ActivityStack.getInstance().popUntil(MainActivity.class);
		handler.activity.transitionType = 2;
		handler.activity.finish();
	}
}
