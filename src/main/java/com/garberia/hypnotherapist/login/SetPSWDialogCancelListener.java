/*
 * Dialog button listener that dismisses the dialog and otherwise leaves the activity as it is.
 */
package com.garberia.hypnotherapist.login;

import android.content.DialogInterface;

class SetPSWDialogCancelListener implements DialogInterface.OnClickListener {
    final SetPSWActivity activity;

    SetPSWDialogCancelListener(SetPSWActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
