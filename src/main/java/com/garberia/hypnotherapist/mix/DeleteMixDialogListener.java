/*
 * Confirm button of the delete dialog. It asks the activity to delete the local audio given by map
 * and index, shows a toast saying whether that worked, and dismisses the dialog either way.
 */
package com.garberia.hypnotherapist.mix;

import android.content.DialogInterface;

import com.garberia.hypnotherapist.R;

import java.util.HashMap;

class DeleteMixDialogListener implements DialogInterface.OnClickListener {

    final ChangeMixActivity activity;

    private final HashMap map;

    private final int index;

    /**
     * map and index are captured when the dialog is built and are passed unchanged to
     * deleteLocalAudio.
     */
    DeleteMixDialogListener(ChangeMixActivity activity, HashMap map, int index) {
        this.activity = activity;
        this.map = map;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.activity.deleteLocalAudio(map, index)) {
            this.activity.showToast(R.string.toast_msg_delete_succeed);
        } else {
            this.activity.showToast(R.string.toast_msg_delete_failed);
        }

        dialog.dismiss();
    }
}
