/*
 * Handles the submit button: when validateInput passes and both network checks succeed, it asks
 * the activity to submit the new family entry. This listener shows a toast only when
 * isNetworkAvailable fails.
 */
package com.garberia.hypnotherapist.login;

import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

class UserEditSubmitListener implements View.OnClickListener {
    final UserEditActivity activity;

    UserEditSubmitListener(UserEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //1.检查传值
        if (activity.validateInput()) {
            boolean networkAccess = NetworkUtil
                    .checkNetworkWithDialog(activity.activity);
            // A false result from checkNetworkWithDialog ends the click with no toast from this
            // listener.
            if (networkAccess) {
                boolean networkAvailable = NetworkUtil
                        .isNetworkAvailable(activity.context);
                if (networkAvailable) {
                    activity.submitNewFamily();// 提交
                } else {
                    ToastUtil.showResource(activity.context, R.string.checknet_login);
                }
            }
        }
    }
}
