/*
 * Dialog button handler that only dismisses the dialog. The stored activity is never used in the
 * click.
 */
package com.garberia.hypnotherapist.message;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final PrivateLetterActivity activity;

    DialogDismissListener(PrivateLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
