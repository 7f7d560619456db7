/*
 * Finishes the new monitor main screen on click, without setting any transition type first.
 */
package com.garberia.hypnotherapist.monitoring;

import android.view.View;

class MonitorMainNewCloseListener implements View.OnClickListener {
    final MonitorMainActivity_new activity;

    MonitorMainNewCloseListener(MonitorMainActivity_new activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
