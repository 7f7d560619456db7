/*
 * Starts LoginActivity first, then dismisses the dialog and finishes registration, so login is
 * opened before this screen goes.
 */
package com.garberia.hypnotherapist.login;

import android.content.DialogInterface;
import android.content.Intent;

/** The phone is registered already: go to login and close registration. */
class RegistLoginClickListener implements DialogInterface.OnClickListener {
    final RegistActivity activity;

    RegistLoginClickListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        dialog.dismiss();
        // transitionType 2 is set before finish, as the other closing handlers here do.
        activity.transitionType = 2;
        activity.finish();
    }
}
