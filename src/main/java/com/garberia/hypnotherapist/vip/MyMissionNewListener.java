/*
 * Click listener on MyMissionActivity that opens MyNewMissionInfoActivity with a right-to-left
 * slide.
 */
package com.garberia.hypnotherapist.vip;

import android.content.Intent;
import android.view.View;

import com.garberia.hypnotherapist.R;

class MyMissionNewListener implements View.OnClickListener {

    final MyMissionActivity activity;

    MyMissionNewListener(MyMissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        //启动新手任务
        Intent intent = new Intent(activity.context, MyNewMissionInfoActivity.class);

        activity.startActivity(intent);
        // overridePendingTransition follows startActivity so it applies to that launch; the
        // current screen stays open beneath.
        activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
    }
}
