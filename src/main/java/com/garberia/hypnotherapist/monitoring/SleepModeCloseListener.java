/*
 * Closes SleepModeActivity on click with a plain finish(); no transition type is assigned first.
 */
package com.garberia.hypnotherapist.monitoring;

import android.view.View;

/** Click listener that finishes SleepModeActivity. */
class SleepModeCloseListener implements View.OnClickListener {
    final SleepModeActivity activity;

    SleepModeCloseListener(SleepModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
