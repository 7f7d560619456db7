/*
 * Closes MonitorSettingVibrateActivity on click with no transition type set; the default finish()
 * is the only action taken.
 */
package com.garberia.hypnotherapist.monitoring;

import android.view.View;

/** Click listener that finishes MonitorSettingVibrateActivity. */
class MonitorSettingVibrateCloseListener implements View.OnClickListener {
    final MonitorSettingVibrateActivity activity;

    MonitorSettingVibrateCloseListener(MonitorSettingVibrateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
