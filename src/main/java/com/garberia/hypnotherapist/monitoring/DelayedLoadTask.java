/*
 * A Runnable that uploads the locally stored sleep data list to the QQ health service. It does so
 * only when QQ health is enabled in preferences and the activity's wakeUpFlag is set.
 */
package com.garberia.hypnotherapist.monitoring;

import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.family.QqSleepData;
import com.garberia.hypnotherapist.util.remote.SyncUtil;

class DelayedLoadTask implements Runnable {
    final SleepStatisticsActivity activity;

    DelayedLoadTask(SleepStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Both conditions must hold. If either is false the run does nothing, so posting this task
        // again cannot upload while the flag is clear.
        if (AppPreferences.isQQHealth(activity.context) && activity.wakeUpFlag) {
            SyncUtil.uploadSleepDataToQQ(activity.context, QqSleepData.getSleepDataList(activity.context));
        }
    }
}
