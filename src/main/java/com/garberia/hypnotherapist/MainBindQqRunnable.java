/*
 * Opens BindQQHealthActivity from the main activity with a right-to-left slide and no extras,
 * unlike MainBindQqTokenRunnable, which passes credentials.
 */
package com.garberia.hypnotherapist;

import android.content.Intent;

import com.garberia.hypnotherapist.vip.BindQQHealthActivity;

class MainBindQqRunnable implements Runnable {
    final MainActivity activity;
    MainBindQqRunnable(final MainActivity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        Intent intent = new Intent(activity,  BindQQHealthActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
    }
}
