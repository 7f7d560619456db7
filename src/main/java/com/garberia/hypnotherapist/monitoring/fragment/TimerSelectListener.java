/*
 * Turns a picker choice into an empty result message for TimerFragment's resultHandler by
 * comparing the picked text with the fragment's item strings. The first item gives 3 and the third
 * gives 5. Nothing is sent while no handler is set.
 */
package com.garberia.hypnotherapist.monitoring.fragment;

import com.garberia.hypnotherapist.util.omeview.PickerView2;

class TimerSelectListener implements PickerView2.OnSelectListener {
    final TimerFragment owner;

    TimerSelectListener(TimerFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onSelect(String text) {
        if (owner.resultHandler == null) {
            return;
        }
        // any text other than the first or third item is reported as 4
        int what = 4;
        if (text.equals(owner.firstItem)) {
            what = 3;
        } else if (!text.equals(owner.secondItem) && text.equals(owner.thirdItem)) {
            what = 5;
        }
        owner.resultHandler.sendEmptyMessage(what);
    }
}
