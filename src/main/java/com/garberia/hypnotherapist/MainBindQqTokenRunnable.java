/*
 * Opens BindQQHealthActivity from the main activity with a right-to-left slide, passing the openId
 * and token from the constructor as extras of the same names.
 */
package com.garberia.hypnotherapist;

import android.content.Intent;

import com.garberia.hypnotherapist.vip.BindQQHealthActivity;

class MainBindQqTokenRunnable implements Runnable {
    final MainActivity activity;
    /**
     * These values are fixed when the runnable is built, so a later post sends exactly them, and a
     * null value is passed on as a null extra.
     */
    private final String openId;
    private final String token;

    MainBindQqTokenRunnable(final MainActivity activity, final String openId, final String token) {
        this.activity = activity;
        this.openId = openId;
        this.token = token;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity,  BindQQHealthActivity.class);
        intent.putExtra("openId", openId);
        intent.putExtra("token", token);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
    }
}
