/*
 * Cancel action of the delete dialog: it only dismisses the dialog, leaving the selection and
 * records unchanged.
 */
package com.garberia.hypnotherapist.mix2;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final SleepHistoryFragment fragment;

    DismissListener(SleepHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
