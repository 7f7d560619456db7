package com.garberia.bologicalradar.util.thread;

import android.os.Handler;
import android.os.Message;

/**
 * Routes radar messages: the handler added by the signal processor gets the device's samples, the
 * handler set by the screen gets the connection events.
 */
public class UiHelper {
	private static UiHelper instance;
	private Handler eventHandler;
	private Handler messageHandler;

	/**
	 * Made on first use. The method is synchronized, so every thread gets the same instance.
	 */
	public static synchronized UiHelper getInstance() {
		if (instance == null) {
			instance = new UiHelper();
		}
		return instance;
	}

	public void setHandler(Handler handler) {
		this.eventHandler = handler;
	}

	public void addHandler(Handler handler) {
		this.messageHandler = handler;
	}

	public Handler getEventHandler() {
		return eventHandler;
	}

	public Handler getMessageHandler() {
		return messageHandler;
	}

	public void sendUiMessage(int what, Handler handler, Object obj) {
		// handler must not be null. The message goes to the handler's own thread.
		Message message = handler.obtainMessage(what, obj);
		handler.sendMessage(message);
	}
}
