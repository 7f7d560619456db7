package com.garberia.hypnotherapist.monitoring;

import android.view.View;

/** Click listener for MonitorActivatePillow close button — sets exit transition type and finishes. */
class MonitorActivatePillowCloseListener implements View.OnClickListener {
    final MonitorActivatePillow activity;

    MonitorActivatePillowCloseListener(MonitorActivatePillow activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // transitionType is assigned 2 ahead of finish(), so the value is in place on close.
        activity.transitionType = 2;
        activity.finish();
    }
}
