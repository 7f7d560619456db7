/*
 * The nap button sends the close-alarm broadcast and then the nap broadcast, and after that hides
 * itself so it cannot be pressed twice.
 */
package com.garberia.hypnotherapist;

import android.util.Log;
import android.view.View;

class LockNapClickListener implements View.OnClickListener {
    final LockActivity_new activity;

    LockNapClickListener(LockActivity_new activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.v("LockActivity_new", "LockActivity    小睡一下。。。。");
        activity.sendCloseAlarmBroadcast();
        activity.sendNapBroadcast();
        v.setVisibility(View.GONE);
    }
}
