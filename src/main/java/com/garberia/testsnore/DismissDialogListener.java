/*
 * Button handler with the same effect as CancelDialogListener: it dismisses the activity's
 * exitDialog and changes nothing else.
 */
package com.garberia.testsnore;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final SnoreDataAct activity;

    DismissDialogListener(SnoreDataAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.exitDialog.dismiss();
    }
}
