/*
 * Dialog button handler whose only action is to dismiss the dialog it belongs to, leaving the mix
 * screen unchanged.
 */
package com.garberia.hypnotherapist.mix;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    final ChangeMixActivity activity;

    DialogCancelListener(ChangeMixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
