/*
 * Posted by BubbleHandler; it updates the bubble's position, then invalidates the view so it
 * redraws there.
 */
package com.garberia.hypnotherapist.util.omeview;

class BubbleRedrawTask implements Runnable {

    final BubbleHandler handler;

    BubbleRedrawTask(BubbleHandler bubblehandler) {
        handler = bubblehandler;
    }

    @Override
    public void run() {
        handler.bubbleView.updatePosition();
        handler.bubbleView.invalidate();
    }
}
