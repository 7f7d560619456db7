/*
 * Opens the share popup for the report being shown, anchored to the report root layout. It needs a
 * sleepId and an available network; when offline it shows a no-connection toast.
 */
package com.garberia.hypnotherapist.monitoring;

import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.omeview.SharePopupWindow;
import com.garberia.hypnotherapist.util.share.ShareUtil;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

/** Share button listener for MonitorResultReportActivity. */
class ResultReportShareClickListener implements View.OnClickListener {
    final MonitorResultReportActivity activity;

    ResultReportShareClickListener(MonitorResultReportActivity activity) {
        this.activity = activity;
    }

    /* ── Share button ── */

    @Override
    public void onClick(View v) {
        // With a null sleepId the click does nothing, not even a toast.
        if (activity.sleepId != null) {
            if (NetworkUtil.isNetworkAvailable(activity.context)) {
                // Clears the shared ShareUtil.isSharing flag and sets the mix id on the singleton
                // popup before showShare, so the popup refers to this report's sleepId.
                ShareUtil.isSharing = false;
                SharePopupWindow.getInstance(activity.context).setMixId(activity.sleepId);
                SharePopupWindow.getInstance(activity.context).showShare(
                        activity.findViewById(R.id.activity_monitor_result_report_root_layout),
                        5, null);
            } else {
                ToastUtil.showResource(activity.context, R.string.checknet_no_connection);
            }
        }
    }
}
