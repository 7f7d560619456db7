/*
 * Stores the picked hour, rebuilds startTime as hour:minute using the current minute, and posts
 * 101 so the handler refreshes the interval text.
 */
package com.garberia.hypnotherapist.monitoring;

import com.garberia.hypnotherapist.util.omeview.PickerView;

class MonitorMainHourListener implements PickerView.OnSelectListener{
    final MonitorMainActivity activity;

    MonitorMainHourListener(MonitorMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String text) {
        activity.hourText = text;
        activity.startTime = activity.hourText + ":" + activity.minuteText;
        activity.handler.sendEmptyMessage(101);
    }
}
