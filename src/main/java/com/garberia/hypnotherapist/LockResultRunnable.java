/*
 * Closes the lock screen, opens the result report with the current title as "result" and "wakeup"
 * set to true, and then resets the shared sleep state.
 */
package com.garberia.hypnotherapist;

import android.content.Intent;

import com.garberia.hypnotherapist.monitoring.MonitorResultReportActivity;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.data.AppPreferences;

class LockResultRunnable implements Runnable {
    final LockActivity_new activity;

    LockResultRunnable(LockActivity_new activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
        //从右到左
        activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
        Intent intent = new Intent(activity.context, MonitorResultReportActivity.class);
        // The title is copied into the intent here, before it is cleared below, so moving the
        // reset earlier would send null.
        intent.putExtra("result", AppConstants.CURRENT_TITLE);
        intent.putExtra("wakeup", true);
        activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
        activity.startActivity(intent);
        // The static title, the stored sleep id and isLongPressClose all outlast this activity, so
        // they affect whatever screen reads them next.
        AppConstants.CURRENT_TITLE = null;
        AppPreferences.setSleepId(activity.context, null);
        LockActivity_new.isLongPressClose = true;
    }
}
