/*
 * Button handler that flips the start button, clears the collected data, stops the monitor task's
 * recording and then dismisses the activity's exitDialog.
 */
package com.garberia.testsnore;

import android.content.DialogInterface;

class ClearDialogListener implements DialogInterface.OnClickListener {

    final SnoreDataAct activity;

    ClearDialogListener(SnoreDataAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.toggleStartButton();
        this.activity.resetData();

        this.activity.monitorTask.stopRecording();

        this.activity.exitDialog.dismiss();
    }
}
