/*
 * Background check that fetches the page's status code and posts a message to the activity's
 * handler: what is 404 for a missing page, otherwise 0.
 */
package com.garberia.hypnotherapist.vip;

import android.os.Message;
import android.util.Log;

/**
 * 网络访问
 */
class ComWebLoadRunnable implements Runnable {

	/** Outer reference */
	final ComWebActivity outerActivity;

	/** @param activity outer reference */
	ComWebLoadRunnable(ComWebActivity activity) {
		this.outerActivity = activity;
	}

	@Override
	public void run() {
		Message msg = new Message();
		int responseCode = outerActivity.getUrlStatusCode(outerActivity.url);
		if (responseCode == 404) {
			Log.v("test", "404错误：：");
			msg.what = 404;
		}
		// Nothing is sent when the activity has no handler.
		if (outerActivity.messageHandler != null) {
			outerActivity.messageHandler.sendMessage(msg);
		}
	}
}
