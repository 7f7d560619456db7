/*
 * Confirm button of the recovery dialog. It passes index and title to saveToMix and acts on the
 * returned code: 0 shows success and closes the screen, 1 shows failure, and any other code does
 * nothing. The dialog is dismissed in every case.
 */
package com.garberia.hypnotherapist.mix;

import android.content.DialogInterface;

import com.garberia.hypnotherapist.R;

class RecoveryClickListener implements DialogInterface.OnClickListener {

    final ChangeMixActivity activity;

    private final int index;

    private final String title;

    RecoveryClickListener(ChangeMixActivity activity, int index, String title) {
        this.activity = activity;
        this.index = index;
        this.title = title;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.activity.saveToMix(index, title)) {
        case 1:
            this.activity.showToast(R.string.toast_msg_covery_failed);
            break;
        case 0:
            this.activity.showToast(R.string.toast_msg_covery_succeed);
            this.activity.finish();
            break;
        default:
            break;
        }

        dialog.dismiss();
    }
}
