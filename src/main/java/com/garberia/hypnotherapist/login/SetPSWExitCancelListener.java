/*
 * Cancel button of the exit dialog: it dismisses the dialog, so the user stays on the password
 * screen.
 */
package com.garberia.hypnotherapist.login;

import android.content.DialogInterface;

class SetPSWExitCancelListener implements DialogInterface.OnClickListener {
    final SetPSWActivity activity;

    SetPSWExitCancelListener(SetPSWActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();// 隐藏提示框
    }
}
