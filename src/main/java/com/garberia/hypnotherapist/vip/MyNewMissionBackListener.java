/*
 * Back button listener that sets transitionType to 2 on MyNewMissionInfoActivity, then finishes
 * it.
 */
package com.garberia.hypnotherapist.vip;

import android.view.View;

class MyNewMissionBackListener implements View.OnClickListener {

    final MyNewMissionInfoActivity activity;

    MyNewMissionBackListener(MyNewMissionInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.transitionType = 2;
        activity.finish();
    }
}
