/*
 * Opens LoginActivity from the main activity with the "qqlogin" extra set to true and a
 * right-to-left slide, the same steps as MainQqLoginRunnable.
 */
package com.garberia.hypnotherapist;

import android.content.Intent;

import com.garberia.hypnotherapist.login.LoginActivity;

class MainLoginRunnable implements Runnable {
    final MainActivity activity;
    MainLoginRunnable(final MainActivity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        // 登录界面
        Intent intent = new Intent(activity,  LoginActivity.class);
        intent.putExtra("qqlogin", true);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
    }
}
