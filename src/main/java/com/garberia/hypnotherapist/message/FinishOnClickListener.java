/*
 * Click handler that finishes the given MessageActivity, whichever view was clicked.
 */
package com.garberia.hypnotherapist.message;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final MessageActivity activity;

    FinishOnClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
