/*
 * Closes MonitorTestEquiement from its title back button, after recording exit transition type 2
 * on the activity.
 */
package com.garberia.hypnotherapist.monitoring;

import android.view.View;

/** Back button listener for the MonitorTestEquiement activity. */
class TitleBackListener implements View.OnClickListener {
    final MonitorTestEquiement activity;

    TitleBackListener(MonitorTestEquiement activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before finish() so the value is already in place while finishing.
        activity.transitionType = 2;
        activity.finish();
    }
}
