/*
 * Closes SleepExplainChooseActivity from its back button, after recording exit transition type 2
 * on the activity.
 */
package com.garberia.hypnotherapist.monitoring;

import android.view.View;

/** Back button listener for SleepExplainChooseActivity — click: close the activity. */
class ExplainChooseBackListener implements View.OnClickListener {
    final SleepExplainChooseActivity activity;

    ExplainChooseBackListener(SleepExplainChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Assigned before finish() so the value is already in place while the activity finishes.
        activity.transitionType = 2;
        activity.finish();
    }
}
