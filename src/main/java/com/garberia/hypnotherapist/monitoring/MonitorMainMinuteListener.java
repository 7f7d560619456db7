/*
 * Stores the picked minute, rebuilds startTime from the current hour and this minute, and posts
 * 101 so the displayed interval refreshes.
 */
package com.garberia.hypnotherapist.monitoring;

import com.garberia.hypnotherapist.util.omeview.PickerView;

class MonitorMainMinuteListener implements PickerView.OnSelectListener{
    final MonitorMainActivity activity;

    MonitorMainMinuteListener(MonitorMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String text) {
        activity.minuteText = text;
        activity.startTime = activity.hourText + ":" + activity.minuteText;
        activity.handler.sendEmptyMessage(101);
    }
}
