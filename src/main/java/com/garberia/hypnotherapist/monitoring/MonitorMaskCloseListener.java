/*
 * Finishes the monitor mask screen on click, with no analytics or transition setup.
 */
package com.garberia.hypnotherapist.monitoring;

import android.view.View;

class MonitorMaskCloseListener implements View.OnClickListener {
    final MonitorMaskActivity activity;

    MonitorMaskCloseListener(MonitorMaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
