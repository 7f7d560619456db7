/*
 * Click listener that finishes the MyInfoActivity it was built with, whichever view is clicked.
 */
package com.garberia.hypnotherapist.vip;

import android.view.View;

class MyInfoFinishListener implements View.OnClickListener {

    final MyInfoActivity activity;

    MyInfoFinishListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
    }
}
