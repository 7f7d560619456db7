/*
 * Handles the finish button. It reads both password fields and checks the confirmation text with
 * DataCheckUtil.isPasswordValid, passing 6 and 30. Once the network checks pass, it asks the
 * activity to save the password along with the phone number, verify code and savedPsw.
 */
package com.garberia.hypnotherapist.login;

import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.data.DataCheckUtil;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

class SetPSWFinishClickListener implements View.OnClickListener {
    final SetPSWActivity activity;

    SetPSWFinishClickListener(SetPSWActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.passwordText = activity.pswEdit.getText().toString();
        activity.insurePswText = activity.insureEdit.getText().toString();
        if (!DataCheckUtil.isPasswordValid(activity.insurePswText,
                6, 30)) {
            activity.showToastResource(R.string.user_error_password_combination_error);
        } else if (!DataCheckUtil.isPasswordValid(activity.insurePswText,
                6,
                30)) {
            activity.showToastResource(R.string.user_error_password_combination_error);
        } else {
            // A false result from checkNetworkWithDialog ends the click with no toast from this
            // listener; checknet_login is shown only when isNetworkAvailable fails.
            boolean network = NetworkUtil.checkNetworkWithDialog(activity.currentActivity);
            if (network) {
                boolean net = NetworkUtil.isNetworkAvailable(activity.context);
                if (net) {
                    // savedPsw holds what SetPSWInitThread stored from IpAddressUtil.getPublicIp,
                    // or its earlier value if that call failed.
                    activity.savePassword(activity.phoneNumber,
                            activity.insurePswText, activity.verifyCode,
                            activity.savedPsw);
                } else {
                    ToastUtil.showResource(activity.context, R.string.checknet_login);
                }
            }
        }
    }
}
