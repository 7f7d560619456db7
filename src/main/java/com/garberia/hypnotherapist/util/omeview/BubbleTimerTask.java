/*
 * Timer task that only sends an empty message to the view's handler, so each tick is handled on
 * that handler's thread.
 */
package com.garberia.hypnotherapist.util.omeview;

import java.util.TimerTask;

/**
 * 气泡定时任务
 */
class BubbleTimerTask extends TimerTask {

    final BubbleView bubbleView;

    BubbleTimerTask(BubbleView bubbleview) {
        bubbleView = bubbleview;
    }

    @Override
    public void run() {
        bubbleView.handler.sendEmptyMessage(0);
    }
}
