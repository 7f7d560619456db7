/*
 * When the PickerView signals a touch it wants, stops MonitorMainActivity's scroll view from
 * intercepting the gesture, so the picker receives the drag.
 */
package com.garberia.hypnotherapist.monitoring;

import com.garberia.hypnotherapist.util.omeview.PickerView;

class MonitorMainPickerListener implements PickerView.OnDisallowTouchListener {
    final MonitorMainActivity activity;

    MonitorMainPickerListener(MonitorMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDisallowTouch() {
        activity.scrollView.requestDisallowInterceptTouchEvent(true);
    }
}
