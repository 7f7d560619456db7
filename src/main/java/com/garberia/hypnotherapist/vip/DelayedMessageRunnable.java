package com.garberia.hypnotherapist.vip;

import android.os.Message;

import com.garberia.hypnotherapist.util.dowmmusic.entity.DownloadState;

/**
 * Shows the delayed activation result and falls back to a generic retry toast on any failure.
 */
class DelayedMessageRunnable implements Runnable {

	/** Outer reference */
	final ActivationHandler handler;
	
	/** The message whose text is handed to the activity after the delay. */
	private final Message message;

	DelayedMessageRunnable(ActivationHandler handler, Message message) {
		this.handler = handler;
		this.message = message;
	}

	@Override
	public void run() {
		try {
			// A null obj throws here and lands in the fallback toast.
			handler.outerActivity.showActivationError(message.obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
			DownloadState.showMessage(handler.outerActivity.context, "出现异常，请重试");
		}
	}

}
