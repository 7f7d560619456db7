/*
 * Closes SleepexplainActivity from its back button, after recording exit transition type 2 on the
 * activity.
 */
package com.garberia.hypnotherapist.monitoring;

import android.view.View;

/** Back button listener for SleepexplainActivity. */
class SleepexplainCloseListener implements View.OnClickListener {
    final SleepexplainActivity activity;

    SleepexplainCloseListener(SleepexplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before finish() so the value is already in place while finishing.
        activity.transitionType = 2;
        activity.finish();
    }
}
