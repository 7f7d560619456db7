package com.garberia.hypnotherapist.login;

import android.content.DialogInterface;

/** Confirms the phone number: asks the server to send the verify code to it. */
class RegistSureClickListener implements DialogInterface.OnClickListener {
    final RegistActivity activity;
    private final String phoneNumber;
    private final String ip;

    RegistSureClickListener(RegistActivity activity, String phoneNumber, String ip) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
        this.ip = ip;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismisses first, then starts the request. The phone number and ip were fixed when the
        // dialog was built.
        dialog.dismiss();
        activity.registerByPhone(phoneNumber, ip);
    }
}
