/*
 * Closes SleepExplain4HeadPadActivity from its back button, after setting exit transition type 2.
 */
package com.garberia.hypnotherapist.monitoring;

import android.view.View;

/** Back button listener for SleepExplain4HeadPadActivity. */
class ExplainHeadPadBackListener implements View.OnClickListener {
    final SleepExplain4HeadPadActivity activity;

    ExplainHeadPadBackListener(SleepExplain4HeadPadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before finish() so the value is in place during finishing.
        activity.transitionType = 2;
        activity.finish();
    }
}
