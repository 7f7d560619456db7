/*
 * When the picker reports a drag it needs, asks the owner's ScrollView not to intercept touch
 * events, so the outer scroll does not take over moves meant for the picker.
 */
package com.garberia.hypnotherapist.monitoring.fragment;

import com.garberia.hypnotherapist.util.omeview.PickerView2;

class TimerTouchListener implements PickerView2.OnDisallowTouchListener {
    final TimerFragment owner;

    TimerTouchListener(TimerFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onDisallowTouch() {
        owner.scrollView.requestDisallowInterceptTouchEvent(true);
    }
}
