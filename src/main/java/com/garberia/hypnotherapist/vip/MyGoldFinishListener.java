/*
 * Click listener that finishes the MyGoldActivity it was built with, whichever view is clicked.
 */
package com.garberia.hypnotherapist.vip;

import android.view.View;

class MyGoldFinishListener implements View.OnClickListener {

    final MyGoldActivity activity;

    MyGoldFinishListener(MyGoldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
    }
}
