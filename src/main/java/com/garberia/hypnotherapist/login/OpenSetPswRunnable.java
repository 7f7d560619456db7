/*
 * Opens SetPSWActivity with the phone number and verify code kept on the registering activity,
 * then finishes that activity; RegistHandler posts it when registration reports code 0.
 */
package com.garberia.hypnotherapist.login;

import android.content.Intent;

class OpenSetPswRunnable implements Runnable {
    final RegistHandler handler;

    OpenSetPswRunnable(RegistHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Intent intent = new Intent(handler.activity.context, SetPSWActivity.class);
        intent.putExtra("PhoneNumber", handler.activity.phoneNumber);
        intent.putExtra("VerifyCode", handler.activity.verifyCode);
        handler.activity.startActivity(intent);
        handler.activity.transitionType = 1;
        handler.activity.finish();
    }
}
