/*
 * Applies SleepModeActivity's enabled flag to its views when message 1001 arrives.
 * SleepModeToggleListener sends that message after flipping the flag.
 */
package com.garberia.hypnotherapist.monitoring;

import android.os.Handler;
import android.os.Message;

/** Applies the enabled state of SleepModeActivity. */
class SleepModeHandler extends Handler {
    final SleepModeActivity activity;

    SleepModeHandler(SleepModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                // The flag is read when the message is handled, not when it was sent, so the
                // latest value is applied.
                activity.applyEnabled(activity.enabled);
                break;
        }
    }
}
