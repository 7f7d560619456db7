/*
 * Handler for the web screen whose handleMessage is empty, so any message it receives is dropped
 * without effect.
 */
package com.garberia.hypnotherapist.vip;

import android.os.Handler;
import android.os.Message;

class ComWebHandler extends Handler {

	/** Outer reference */
	final ComWebActivity outerActivity;

	/** @param activity outer reference */
	ComWebHandler(ComWebActivity activity) {
		this.outerActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
	}
}
