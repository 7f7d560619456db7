/*
 * Confirm button of the exit dialog: it pops the activity stack back to MainActivity, dismisses
 * the dialog, opens LoginActivity and finishes the password screen with transitionType 2.
 */
package com.garberia.hypnotherapist.login;

import android.content.DialogInterface;
import android.content.Intent;

import com.garberia.hypnotherapist.MainActivity;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;

class SetPSWExitOkListener implements DialogInterface.OnClickListener {
    final SetPSWActivity activity;

    SetPSWExitOkListener(SetPSWActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityStack.getInstance().popUntil(MainActivity.class);
        dialog.dismiss();// 隐藏提示框
        Intent intent = new Intent(activity.context, LoginActivity.class);
        activity.startActivity(intent);
        activity.transitionType = 2;// 直接关闭activity
        activity.finish();
    }
}
