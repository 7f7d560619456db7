/*
 * Opens MonitorChargeTips with a popup transition and request code 2, so its result reaches the
 * lock activity's onActivityResult under that code.
 */
package com.garberia.hypnotherapist;

import android.content.Intent;

import com.garberia.hypnotherapist.monitoring.MonitorChargeTips;

class LockChargeTipsRunnable implements Runnable {
    final LockActivity_new activity;

    LockChargeTipsRunnable(LockActivity_new activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity.context, MonitorChargeTips.class);
        activity.startActivityForResult(intent, 2);
        activity.overridePendingTransition(R.anim.popup_remark_in, R.anim.popup_remark_out);
    }
}
