/*
 * Cancel button for a RegistActivity dialog: it only dismisses the dialog, so registration stays
 * open with its input kept.
 */
package com.garberia.hypnotherapist.login;

import android.content.DialogInterface;

class RegistCancelClickListener implements DialogInterface.OnClickListener {
    final RegistActivity activity;

    RegistCancelClickListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
