/*
 * Dismisses a RegistActivity dialog and nothing else; the screen stays open and nothing is sent to
 * the server.
 */
package com.garberia.hypnotherapist.login;

import android.content.DialogInterface;

class RegistDialogCancelListener implements DialogInterface.OnClickListener {
    final RegistActivity activity;

    RegistDialogCancelListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
