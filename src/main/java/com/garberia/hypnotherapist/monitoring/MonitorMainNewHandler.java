/*
 * Applies nap-mode choices and alarm time updates for the new monitor main screen. Codes 3, 4 and
 * 5 each set the matching mode description, store the code itself as monitorMode and save nap mode
 * 1, 2 or 3 to preferences, so the stored mode is always the code minus 2. Code 6 carries an
 * "HH:mm" string, in the same form ClockFragment.sendTime builds with code 6, and hands its hour
 * and minute parts to updateAlarmTime. Any other code is ignored.
 */
package com.garberia.hypnotherapist.monitoring;

import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.data.AppPreferences;

class MonitorMainNewHandler extends Handler{
    final MonitorMainActivity_new activity;

    MonitorMainNewHandler(MonitorMainActivity_new activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 3:
                activity.modeContentText.setText(R.string.monitor_main_mode_content_snap_1);
                activity.monitorMode = 3;
                AppPreferences.setNapMode(activity.context,1);
                break;
            case 4:
                activity.modeContentText.setText(R.string.monitor_main_mode_content_snap_2);
                activity.monitorMode = 4;
                AppPreferences.setNapMode(activity.context,2);
                break;
            case 5:
                activity.modeContentText.setText(R.string.monitor_main_mode_content_snap_3);
                activity.monitorMode = 5;
                AppPreferences.setNapMode(activity.context, 3);
                break;
            case 6:
                // message object is "HH:mm"
                String[] time = ((String)msg.obj).split(":");
                // For "07:30" the parts are "07" and "30", still as zero-padded strings; a string
                // without a colon would not have a second part.
                activity.updateAlarmTime(time[0], time[1]);
                break;
            default:
                break;
        }

    }
}
