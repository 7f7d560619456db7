/*
 * Shows a short toast from a worker thread by giving that thread its own Looper.
 */
package com.garberia.hypnotherapist.login.utils;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

/**
 * 显示Toast消息
 *
 */
class ToastRunnable implements Runnable {

	private final String message;
	private final Context context;

	ToastRunnable(Context context, String message) {
		this.context = context;
		this.message = message;
	}

	@Override
	public void run() {
		// prepare throws if the thread already has a Looper. loop then blocks this thread to
		// process its messages.
		Looper.prepare();
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		Looper.loop();
	}

}
