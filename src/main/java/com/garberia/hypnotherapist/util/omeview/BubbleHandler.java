/*
 * Turns every incoming message into a posted BubbleRedrawTask, so bubble moves and redraws run on
 * this handler's thread.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.os.Handler;
import android.os.Message;

/**
 * 气泡刷新Handler
 */
class BubbleHandler extends Handler {

	final BubbleView bubbleView;

	BubbleHandler(BubbleView bubbleview) {
		bubbleView = bubbleview;
	}

	@Override
	public void handleMessage(Message message) {
		post(new BubbleRedrawTask(this));
	}
}
