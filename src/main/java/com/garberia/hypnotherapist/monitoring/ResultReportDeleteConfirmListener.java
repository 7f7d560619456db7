package com.garberia.hypnotherapist.monitoring;

import android.content.DialogInterface;

/**
 * Confirms a report deletion by dismissing the dialog and then sending message 4.
 * ResultReportHandler handles code 4 by deleting the current record and selecting a neighbour.
 */
class ResultReportDeleteConfirmListener implements DialogInterface.OnClickListener {
    final MonitorResultReportActivity activity;

    ResultReportDeleteConfirmListener(MonitorResultReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.handler.sendEmptyMessage(4);
    }
}
