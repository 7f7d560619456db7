/*
 * Closes SleepRemarkActivity from its back button, after recording exit transition type 2 on the
 * activity.
 */
package com.garberia.hypnotherapist.monitoring;

import android.view.View;

/** Back button listener for SleepRemarkActivity. */
class SleepRemarkCloseListener implements View.OnClickListener {
    final SleepRemarkActivity activity;

    SleepRemarkCloseListener(SleepRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before finish() so the value is in place while the activity finishes.
        activity.transitionType = 2;
        activity.finish();
    }
}
