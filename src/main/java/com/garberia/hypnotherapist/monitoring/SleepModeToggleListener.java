/*
 * Flips SleepModeActivity's enabled flag on click and queues message 1001, so SleepModeHandler
 * applies the new state.
 */
package com.garberia.hypnotherapist.monitoring;

import android.view.View;

class SleepModeToggleListener implements View.OnClickListener {
    final SleepModeActivity activity;

    SleepModeToggleListener(SleepModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.enabled = !activity.enabled;
        activity.messageHandler.sendEmptyMessage(1001);
    }
}
