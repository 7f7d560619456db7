/*
 * Negative button of the overwrite prompt: it closes the prompt and leaves the existing mix and
 * the typed name as they were.
 */
package com.garberia.hypnotherapist.mix;

import android.content.DialogInterface;

class SaveMixCancelListener implements DialogInterface.OnClickListener {

    final SaveMixClickListener listener;

    SaveMixCancelListener(SaveMixClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
