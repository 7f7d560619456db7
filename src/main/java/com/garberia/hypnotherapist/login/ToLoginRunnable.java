/*
 * Run by SetPSWHandler 1.5 seconds after a successful registration: it pops the activity stack
 * back to MainActivity, opens LoginActivity and finishes the password screen with transitionType
 * 2.
 */
package com.garberia.hypnotherapist.login;

import android.content.Intent;

import com.garberia.hypnotherapist.MainActivity;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;

class ToLoginRunnable implements Runnable {
    final SetPSWHandler handler;

    ToLoginRunnable(SetPSWHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        ActivityStack.getInstance().popUntil(MainActivity.class);
        Intent intent = new Intent(handler.activity.context, LoginActivity.class);
        handler.activity.startActivity(intent);
        handler.activity.transitionType = 2;
        handler.activity.finish();

    }
}
