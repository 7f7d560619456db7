/*
 * Button handler that only dismisses its own dialog, for dialog buttons that need no further
 * action.
 */
package com.garberia.hypnotherapist.mix;

import android.content.DialogInterface;

class DialogDismissListener2 implements DialogInterface.OnClickListener {

    final ChangeMixActivity activity;

    DialogDismissListener2(ChangeMixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
