/*
 * Counterpart to ResultReportDeleteConfirmListener that only closes the dialog, for any button,
 * and sends no handler message, so nothing is deleted.
 */
package com.garberia.hypnotherapist.monitoring;

import android.content.DialogInterface;

/** Dialog listener for MonitorResultReportActivity that only dismisses the dialog. */
class ResultReportDismissListener implements DialogInterface.OnClickListener {
    final MonitorResultReportActivity activity;

    ResultReportDismissListener(MonitorResultReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
