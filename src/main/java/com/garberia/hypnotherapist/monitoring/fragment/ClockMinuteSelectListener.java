/*
 * Stores the picked minute string on the clock fragment, then has the fragment post the updated
 * hour and minute.
 */
package com.garberia.hypnotherapist.monitoring.fragment;

import com.garberia.hypnotherapist.util.omeview.PickerView;

class ClockMinuteSelectListener implements PickerView.OnSelectListener {
    final ClockFragment clockFragment;

    ClockMinuteSelectListener(ClockFragment clockFragment) {
        this.clockFragment = clockFragment;
    }

    @Override
    public void onSelect(String text) {
        clockFragment.selectedMinute = text;
        clockFragment.sendTime();
    }
}
