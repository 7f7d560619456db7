/*
 * Dismisses the dialog on any button; the screen reference it holds is not read during the click.
 */
package com.garberia.hypnotherapist.monitoring;

import android.content.DialogInterface;

class MonitorMainNewDialogListener implements DialogInterface.OnClickListener {
    final MonitorMainActivity_new activity;

    MonitorMainNewDialogListener(MonitorMainActivity_new activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
