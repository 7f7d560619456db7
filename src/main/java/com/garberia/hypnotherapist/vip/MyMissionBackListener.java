/*
 * Back button listener that sets transitionType to 2 on MyMissionActivity and then finishes it.
 */
package com.garberia.hypnotherapist.vip;

import android.view.View;

class MyMissionBackListener implements View.OnClickListener {

    final MyMissionActivity activity;

    MyMissionBackListener(MyMissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.transitionType = 2;
        activity.finish();
    }
}
