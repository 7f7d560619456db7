/*
 * Closes MonitorSettingActivity on click without setting any transition type, unlike the back
 * listeners that assign transitionType 2 first.
 */
package com.garberia.hypnotherapist.monitoring;

import android.view.View;

/** Click listener that finishes MonitorSettingActivity. */
class MonitorSettingCloseListener implements View.OnClickListener {
    final MonitorSettingActivity activity;

    MonitorSettingCloseListener(MonitorSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
