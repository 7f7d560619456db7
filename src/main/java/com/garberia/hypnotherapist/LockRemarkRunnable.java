/*
 * Opens MonitorRemarkActivity with request code 1 and a popup transition without checking any
 * preference, and the result comes back through the activity's onActivityResult.
 */
package com.garberia.hypnotherapist;

import android.content.Intent;

import com.garberia.hypnotherapist.monitoring.MonitorRemarkActivity;

class LockRemarkRunnable implements Runnable {
    final LockActivity_new activity;

    LockRemarkRunnable(LockActivity_new activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity.context, MonitorRemarkActivity.class);
        activity.startActivityForResult(intent, 1);
        activity.overridePendingTransition(R.anim.popup_remark_in, R.anim.popup_remark_out);
    }
}
