/*
 * Dismisses the dialog it is attached to for any button index `which`. The click changes nothing
 * else in ChooseMonitorActivity.
 */
package com.garberia.hypnotherapist.monitoring;

import android.content.DialogInterface;

/** Dialog listener for ChooseMonitorActivity that only dismisses the dialog. */
class ChooseMonitorDismissListener implements DialogInterface.OnClickListener {
    final ChooseMonitorActivity activity;

    ChooseMonitorDismissListener(ChooseMonitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
