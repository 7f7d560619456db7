/*
 * Touch handler for the random-mix button. Pressing shows the pressed look; lifting restores the
 * normal look and sends 1000003, ChangeMixHandler's immediate reset-and-random-pick.
 */
package com.garberia.hypnotherapist.mix;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class MixTouchListener implements View.OnTouchListener {

    final ChangeMixActivity activity;

    MixTouchListener(ChangeMixActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
        case MotionEvent.ACTION_DOWN:
            this.activity.setRandomPressed();
            break;
        case MotionEvent.ACTION_MOVE:
            Log.v("ChangeMixActivity", "ACTION_MOVE");
            break;
        case MotionEvent.ACTION_UP:
            this.activity.setRandomNormal();
            this.activity.sendMessage(1000003);
            break;
        // Any other action, such as a cancelled gesture, only restores the look, so no shuffle
        // runs.
        default:
            this.activity.setRandomNormal();
            break;
        }
        // Returning true keeps this view receiving the rest of the gesture after ACTION_DOWN, and
        // the ACTION_UP branch depends on that.
        return true;
    }
}
