/*
 * A timer task that restarts the fragment's monitorImage animation when it has stopped, but only
 * on API level 14 or higher.
 */
package com.garberia.hypnotherapist.mix2;

import android.os.Build;

import java.util.TimerTask;

class AutoHideTask extends TimerTask {
    final MainFragment fragment;

    AutoHideTask(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.monitorImage.isRunning() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            fragment.monitorImage.start();
        }
    }
}
