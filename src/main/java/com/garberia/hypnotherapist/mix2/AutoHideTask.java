package com.garberia.hypnotherapist.mix2;

import android.os.Build;

import java.util.TimerTask;

/**
 * Timer task that hides the monitor image if it is still shown and the API level is at least Ice
 * Cream Sandwich.
 */
class AutoHideTask extends TimerTask {
    final MainFragment f;

    AutoHideTask(MainFragment f) {
        this.f = f;
    }

    @Override
    public void run() {
        if (!f.monitorImage.isRunning() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            f.monitorImage.start();
        }
    }
}
