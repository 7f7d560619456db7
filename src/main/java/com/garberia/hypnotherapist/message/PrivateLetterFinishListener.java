/*
 * Click handler that finishes the private letter activity, whichever view was clicked.
 */
package com.garberia.hypnotherapist.message;

import android.view.View;

class PrivateLetterFinishListener implements View.OnClickListener {
    final PrivateLetterActivity activity;

    PrivateLetterFinishListener(PrivateLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
