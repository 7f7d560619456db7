/*
 * Confirms leaving: it sets finishConfirmed before calling finish, so anything that reads the flag
 * while finishing sees true, then dismisses exitDialog.
 */
package com.garberia.testsnore;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

    final SnoreDataAct activity;

    ExitDialogListener(SnoreDataAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finishConfirmed = true;

        this.activity.finish();
        this.activity.exitDialog.dismiss();
    }
}
