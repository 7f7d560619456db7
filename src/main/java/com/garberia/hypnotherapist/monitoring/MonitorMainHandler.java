/*
 * Handles messages for the monitor main screen on the main thread: 101 rewrites the interval text
 * from startTime, 102 applies the alarm option, and any other code is ignored.
 */
package com.garberia.hypnotherapist.monitoring;

import android.os.Handler;
import android.os.Message;

class MonitorMainHandler extends Handler{
    final MonitorMainActivity activity;

    MonitorMainHandler(MonitorMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 101:
                activity.intervalText.setText(activity.formatAlarmTime(activity.startTime));
                break;

            case 102:
                activity.applyAlarmOption();
                break;
            default:
                break;
        }

    }
}
