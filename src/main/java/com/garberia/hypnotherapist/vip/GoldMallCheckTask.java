/*
 * Looks up the HTTP status of the shop URL and posts one message to the activity's handler when a
 * handler is set: what is 404 for a 404 result and stays 0 otherwise.
 */
package com.garberia.hypnotherapist.vip;

import android.os.Message;
import android.util.Log;

class GoldMallCheckTask implements Runnable {
	final GoldMallActivity activity;
	
	GoldMallCheckTask(GoldMallActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void run() {
		Message msg = new Message();
		int result = activity.getUrlStatusCode(activity.shopUrl);
		if ( 404 == result )
		{
			Log.v("test", "404错误：："  );
			msg.what = 404;
		}
		if (activity.messageHandler != null) {
			activity.messageHandler.sendMessage(msg);
		}
	}
}
