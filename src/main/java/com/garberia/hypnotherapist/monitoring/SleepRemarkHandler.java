package com.garberia.hypnotherapist.monitoring;

import android.os.Handler;
import android.os.Message;

/**
 * On message 1010, builds a RemarkAdapter over SleepRemarkActivity's static ITEMS array and sets
 * it on the list view.
 */
class SleepRemarkHandler extends Handler {
    final SleepRemarkActivity activity;

    SleepRemarkHandler(SleepRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1010:
                // With an empty ITEMS array no adapter is created, and both the list and
                // activity.adapter are left unchanged.
                if (SleepRemarkActivity.ITEMS.length > 0) {
                    activity.adapter = activity.new RemarkAdapter(activity.context, SleepRemarkActivity.ITEMS);
                    activity.listView.setAdapter(activity.adapter);
                }
                break;
        }
    }
}
