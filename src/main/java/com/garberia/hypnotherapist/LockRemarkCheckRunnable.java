/*
 * Opens MonitorRemarkActivity with request code 1 and a popup transition, but only if the remark
 * preference is set, otherwise it does nothing. It opens the same screen as LockRemarkRunnable,
 * which does not check the preference.
 */
package com.garberia.hypnotherapist;

import android.content.Intent;

import com.garberia.hypnotherapist.monitoring.MonitorRemarkActivity;
import com.garberia.hypnotherapist.util.data.AppPreferences;

class LockRemarkCheckRunnable implements Runnable {
    final LockActivity_new activity;

    LockRemarkCheckRunnable(LockActivity_new activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (AppPreferences.isRemark(activity.context)) {
            Intent intent = new Intent(activity.context,  MonitorRemarkActivity.class);
            activity.startActivityForResult(intent, 1);
            activity.overridePendingTransition(R.anim.popup_remark_in, R.anim.popup_remark_out);
        }
    }
}
