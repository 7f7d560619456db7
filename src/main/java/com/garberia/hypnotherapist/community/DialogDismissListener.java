/*
 * Dialog button handler that only closes the dialog and does nothing else, leaving the comment
 * unchanged.
 */
package com.garberia.hypnotherapist.community;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

    final CommentsReplyActivity activity;

    DialogDismissListener(CommentsReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
