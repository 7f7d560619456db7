/*
 * Stores the picked hour string on the clock fragment, then has the fragment send the combined
 * time to its handler.
 */
package com.garberia.hypnotherapist.monitoring.fragment;

import com.garberia.hypnotherapist.util.omeview.PickerView;

class ClockHourSelectListener implements PickerView.OnSelectListener {
    final ClockFragment clockFragment;

    ClockHourSelectListener(ClockFragment clockFragment) {
        this.clockFragment = clockFragment;
    }

    @Override
    public void onSelect(String text) {
        clockFragment.selectedHour = text;
        clockFragment.sendTime();
    }
}
