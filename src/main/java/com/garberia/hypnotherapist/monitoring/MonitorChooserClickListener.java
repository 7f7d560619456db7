/*
 * Click handler that sets the chooser activity's transitionType to 2 and then finishes it, so the
 * value is set before finishing.
 */
package com.garberia.hypnotherapist.monitoring;

import android.view.View;

class MonitorChooserClickListener implements View.OnClickListener {
    final ChooseMonitorActivity activity;

    MonitorChooserClickListener(ChooseMonitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.transitionType = 2;
        activity.finish();
    }
}
