/*
 * On message 1, resets the first five signal indicator views of SleepexplainActivity to the
 * no-signal drawable. SleepexplainToggleListener sends this message on each test start or stop.
 */
package com.garberia.hypnotherapist.monitoring;

import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.R;

/** Handler for SleepexplainActivity — resets the five signal indicators to no-signal. */
class SleepexplainHandler extends Handler {
    final SleepexplainActivity activity;

    SleepexplainHandler(SleepexplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // signalViews must hold at least five views, or this loop throws
                // ArrayIndexOutOfBoundsException.
                for (int i = 0; i < 5; i++) {
                    activity.signalViews[i].setBackgroundResource(
                        R.drawable.image_sleep_explain_test_nosignal);
                }
                break;
        }
    }
}
