/*
 * Confirms leaving the post editor: it dismisses the quit dialog, finishes SendPostMainActivity
 * and records resultCode 2 on it.
 */
package com.garberia.hypnotherapist.fourm;

import android.content.DialogInterface;

class ExitConfirmDialogListener implements android.content.DialogInterface.OnClickListener {
    final SendPostMainActivity activity;

    ExitConfirmDialogListener(SendPostMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        activity.quitDialog.dismiss();
        activity.finish();
        activity.resultCode = 2;
    }
}
