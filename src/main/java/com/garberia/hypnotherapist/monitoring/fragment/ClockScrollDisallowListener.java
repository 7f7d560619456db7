/*
 * When a picker asks, tells the clock fragment's ScrollView not to intercept touches, so picker
 * drags do not scroll the page; scrollView must already be set.
 */
package com.garberia.hypnotherapist.monitoring.fragment;

import com.garberia.hypnotherapist.util.omeview.PickerView;

class ClockScrollDisallowListener implements PickerView.OnDisallowTouchListener {
    final ClockFragment clockFragment;

    ClockScrollDisallowListener(ClockFragment clockFragment) {
        this.clockFragment = clockFragment;
    }

    @Override
    public void onDisallowTouch() {
        clockFragment.scrollView.requestDisallowInterceptTouchEvent(true);
    }
}
