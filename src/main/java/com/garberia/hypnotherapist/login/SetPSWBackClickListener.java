/*
 * Back-button handler that shows the activity's exit confirmation dialog instead of leaving the
 * screen at once.
 */
package com.garberia.hypnotherapist.login;

import android.view.View;

class SetPSWBackClickListener implements View.OnClickListener {
    final SetPSWActivity activity;

    SetPSWBackClickListener(SetPSWActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showExitDialog();
    }
}
