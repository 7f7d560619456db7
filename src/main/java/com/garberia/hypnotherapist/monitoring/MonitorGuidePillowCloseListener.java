package com.garberia.hypnotherapist.monitoring;

import android.view.View;

/** Click listener for MonitorGuidePillow close button — sets exit transition type and finishes. */
class MonitorGuidePillowCloseListener implements View.OnClickListener {
    final MonitorGuidePillow activity;

    MonitorGuidePillowCloseListener(MonitorGuidePillow activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // transitionType is set to 2 before finish(), matching the other close listeners.
        activity.transitionType = 2;
        activity.finish();
    }
}
