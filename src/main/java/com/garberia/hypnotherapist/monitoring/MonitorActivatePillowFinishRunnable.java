/*
 * Runs after a successful activation. It unwinds the activity stack to MonitorMainActivity_new,
 * finishes the activation screen, then opens the test screen that matches the activity's device
 * type.
 */
package com.garberia.hypnotherapist.monitoring;

import com.garberia.hypnotherapist.util.myactivity.ActivityStack;

/** Delayed runnable that finishes MonitorActivatePillow and opens the appropriate test screen based on device type. */
class MonitorActivatePillowFinishRunnable implements Runnable {
    final MonitorActivatePillowHandler handler;

    MonitorActivatePillowFinishRunnable(MonitorActivatePillowHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        ActivityStack.getInstance().popUntil(MonitorMainActivity_new.class);
        handler.activity.finish();
        // deviceType 0 opens the pillow test, 1 the headpad test and 2 the mattress test. Any
        // other value finishes the screen and opens nothing.
        switch (handler.activity.deviceType) {
            case 0:
                handler.activity.openPillowTest();
                break;
            case 1:
                handler.activity.openHeadpadTest();
                break;
            case 2:
                handler.activity.openMattessTest();
                break;
        }
    }
}
