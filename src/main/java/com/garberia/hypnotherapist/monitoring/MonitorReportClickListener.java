/*
 * Click handler that asks the report activity to show its delete dialog, but only when that
 * activity's sleepId is not null.
 */
package com.garberia.hypnotherapist.monitoring;

import android.view.View;

class MonitorReportClickListener implements View.OnClickListener {
    final MonitorResultReportActivity activity;

    MonitorReportClickListener(MonitorResultReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.sleepId != null) {
            activity.showDeleteDialog();
        }
    }
}
