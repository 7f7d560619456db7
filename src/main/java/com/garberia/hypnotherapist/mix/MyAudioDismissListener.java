/*
 * Button listener that only closes its dialog, leaving the list and all song state unchanged.
 */
package com.garberia.hypnotherapist.mix;

import android.content.DialogInterface;

class MyAudioDismissListener implements DialogInterface.OnClickListener {

    final MyAudioActivity activity;

    MyAudioDismissListener(MyAudioActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
