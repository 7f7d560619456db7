/*
 * Opens UserEditActivity, sets result code 2 on the login activity and finishes it, so the login
 * screen's caller receives 2.
 */
package com.garberia.hypnotherapist.login;

import android.content.Intent;

class StartUserEditTask implements Runnable {
    final LoginHandler handler;

    StartUserEditTask(LoginHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Intent intent = new Intent(handler.activity.context, UserEditActivity.class);
        handler.activity.startActivity(intent);
        handler.activity.setResult(2);
        handler.activity.finish();
    }
}
