/*
 * A dialog button listener that dismisses the dialog for any button and never reads which button
 * was pressed.
 */
package com.garberia.hypnotherapist;

import android.content.DialogInterface;

class MainDialogDismissListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainDialogDismissListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
