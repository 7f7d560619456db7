/*
 * Closes the dialog whose button was pressed; no other state on the mix screen changes.
 */
package com.garberia.hypnotherapist.mix;

import android.content.DialogInterface;

class DialogCloseListener implements DialogInterface.OnClickListener {

    final ChangeMixActivity activity;

    DialogCloseListener(ChangeMixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
