/*
 * Dialog button listener that just dismisses the dialog it is clicked on, leaving MyInfoActivity
 * open.
 */
package com.garberia.hypnotherapist.vip;

import android.content.DialogInterface;

class MyInfoDialogDismissListener implements DialogInterface.OnClickListener {

    final MyInfoActivity activity;

    MyInfoDialogDismissListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
