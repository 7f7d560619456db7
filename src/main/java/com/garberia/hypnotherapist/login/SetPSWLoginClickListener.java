/*
 * Dialog button that opens LoginActivity, dismisses the dialog and finishes the password screen
 * with transitionType 2.
 */
package com.garberia.hypnotherapist.login;

import android.content.DialogInterface;
import android.content.Intent;

class SetPSWLoginClickListener implements DialogInterface.OnClickListener {
    final SetPSWActivity activity;

    SetPSWLoginClickListener(SetPSWActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        dialog.dismiss();// 隐藏提示框
        activity.transitionType = 2;// 直接关闭activity
        activity.finish();
    }
}
