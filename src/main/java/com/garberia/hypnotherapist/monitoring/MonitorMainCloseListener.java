/*
 * Closes the monitor main screen on click, first setting the activity's transitionType to 2 and
 * then calling finish.
 */
package com.garberia.hypnotherapist.monitoring;

import android.view.View;

class MonitorMainCloseListener implements View.OnClickListener{
    final MonitorMainActivity activity;

    MonitorMainCloseListener(MonitorMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.transitionType = 2;
        activity.finish();
    }
}
