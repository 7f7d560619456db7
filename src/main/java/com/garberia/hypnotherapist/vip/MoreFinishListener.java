/*
 * Click listener that finishes the MoreMainActivitiy it was built with, whichever view is clicked.
 */
package com.garberia.hypnotherapist.vip;

import android.view.View;

class MoreFinishListener implements View.OnClickListener {

    final MoreMainActivitiy activity;

    MoreFinishListener(MoreMainActivitiy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
    }
}
