/*
 * Lock-screen touch handling: pressing shows the countdown, lifting hides it, and moving more than
 * defaultLevel on either axis hides it and marks the gesture as moved.
 */
package com.garberia.hypnotherapist;

import android.view.MotionEvent;
import android.view.View;

class LockTouchListener implements View.OnTouchListener {
    final LockActivity_new activity;

    LockTouchListener(LockActivity_new activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent p) {
        // The action is compared whole, so a second finger's pointer-down and pointer-up events
        // fall to the default case.
        int x = (int) p.getX(), y = (int) p.getY(), count = p.getAction();

        switch (count) {
            case MotionEvent.ACTION_DOWN :
                activity.lastTouchX = x;
                activity.lastTouchY = y;
                activity.pendingFlag = false;
                activity.showCountdown();

                break;
            case MotionEvent.ACTION_MOVE :
                if (!activity.pendingFlag) {
                    // For example, with defaultLevel 20, a press at (100,100) that moves to
                    // (125,102) has dx 25, which is more than 20, so the countdown hides and
                    // pendingFlag stops further checks until the next press.
                    if ((Math.abs(activity.lastTouchX - x) > activity.defaultLevel)
                            || (Math.abs(activity.lastTouchY - y) > activity.defaultLevel)) {
                        activity.hideCountdown();
                        activity.pendingFlag = true;
                        activity.hideCountdown();
                    }
                }

                break;
            case MotionEvent.ACTION_UP :
                activity.hideCountdown();

                break;
            default :
                break;
        }

        // Every event is consumed, so MOVE and UP keep arriving after DOWN.
        return true;
    }
}
