/*
 * Sets the result report screen's transitionType to 2 and then finishes it, so the value is
 * already in place when finish runs.
 */
package com.garberia.hypnotherapist.monitoring;

import android.view.View;

class MonitorResultReportCloseListener implements View.OnClickListener {
    final MonitorResultReportActivity activity;
    MonitorResultReportCloseListener(MonitorResultReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.transitionType = 2;
        activity.finish();
    }
}
