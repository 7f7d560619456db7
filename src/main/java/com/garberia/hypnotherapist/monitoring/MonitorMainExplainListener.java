/*
 * Records an analytics event on click, then opens the sleep explanation chooser screen with a
 * right-to-left slide.
 */
package com.garberia.hypnotherapist.monitoring;

import android.content.Intent;
import android.view.View;

import com.garberia.hypnotherapist.R;

class MonitorMainExplainListener implements View.OnClickListener{
    final MonitorMainActivity activity;

    MonitorMainExplainListener(MonitorMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        com.umeng.analytics.MobclickAgent.onEvent(activity.context,
                "MNT_EXPLAIN");
        Intent intent = new Intent(activity.context,SleepExplainChooseActivity.class);
        activity.startActivity(intent);
        // Comes right after startActivity so that this slide replaces the default transition for
        // this launch.
        activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
    }
}
