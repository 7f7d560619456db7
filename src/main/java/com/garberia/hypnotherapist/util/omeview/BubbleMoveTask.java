/*
 * Timer task that re-chooses the bubble's drift from the view's current Y on each run.
 */
package com.garberia.hypnotherapist.util.omeview;

import java.util.Random;
import java.util.TimerTask;

/**
 * 气泡移动方向任务
 */
class BubbleMoveTask extends TimerTask {

    final BubbleView bubbleView;

    BubbleMoveTask(BubbleView bubbleview) {
        bubbleView = bubbleview;
    }

    @Override
    public void run() {
        bubbleView.posY = bubbleView.getY();
        if (bubbleView.posY > bubbleView.screenHeight / 2) {
            bubbleView.moveStep = -1;
        } else if ((int) bubbleView.posY < bubbleView.screenHeight / 4) {
            bubbleView.moveStep = 1;
        }
        Random random = new Random();
        // Each axis gets moveStep times 1 or 2 (e.g. -1 or -2 when moveStep is -1); when Y is
        // between a quarter and half the screen height, moveStep keeps its last value.
        bubbleView.directionX = bubbleView.moveStep * (random.nextInt(2) + 1);
        bubbleView.directionY = bubbleView.moveStep * (random.nextInt(2) + 1);
    }
}
