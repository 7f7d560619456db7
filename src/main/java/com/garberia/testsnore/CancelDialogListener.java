/*
 * Button handler that only dismisses the activity's exitDialog and leaves recording and other
 * activity state untouched.
 */
package com.garberia.testsnore;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final SnoreDataAct activity;

    CancelDialogListener(SnoreDataAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.exitDialog.dismiss();
    }
}
