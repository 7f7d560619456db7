/*
 * Handles data-loading results for SleepStatisticsActivity. Code 2029 rebuilds the data and
 * refreshes the view. Code 2031 hides both loading views and shows an error toast.
 */
package com.garberia.hypnotherapist.monitoring;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

/** Handler for SleepStatisticsActivity — processes data-loading results. */
class SleepHandler extends Handler {
    final SleepStatisticsActivity activity;

    SleepHandler(SleepStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 2029:
                activity.initData();
                activity.refreshView();
                break;
            case 2031:
                // Both loading views are hidden so a failed load leaves neither one visible.
                activity.noDataLoading.setVisibility(View.GONE);
                activity.noDataLoading2.setVisibility(View.GONE);
                // A message carried in msg.obj is shown as it is. Without one, the generic
                // load-failure string resource is used.
                if (msg.obj != null) {
                    ToastUtil.show2(activity.context, msg.obj.toString());
                } else {
                    ToastUtil.showResource(activity.context, R.string.checknet_load_data_fail);
                }
                break;
        }
    }
}
