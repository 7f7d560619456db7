/*
 * Moves on from the remark screen. It logs the MNT_REMARK analytics event and starts
 * LockActivity_new with a right-to-left slide, without finishing SleepRemarkActivity.
 */
package com.garberia.hypnotherapist.monitoring;

import android.content.Intent;
import android.view.View;

import com.garberia.hypnotherapist.LockActivity_new;
import com.garberia.hypnotherapist.R;

class SleepRemarkNextListener implements View.OnClickListener {
    final SleepRemarkActivity activity;

    SleepRemarkNextListener(SleepRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        com.umeng.analytics.MobclickAgent.onEvent(activity.context, "MNT_REMARK");
        Intent intent = new Intent();
        intent.setClass(activity.context, LockActivity_new.class);
        activity.startActivity(intent);
        // overridePendingTransition follows startActivity so the animation applies to this launch.
        activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
    }
}
