/*
 * Handles the get-code button: it reads the trimmed phone number, checks the network and the
 * input, then asks the activity to register the phone, and greys out and disables the button;
 * RegistHandler re-enables it for codes other than 0 and 6000.
 */
package com.garberia.hypnotherapist.login;

import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.data.DataCheckUtil;

class RegistGetIdentifyClickListener implements View.OnClickListener {
    final RegistActivity activity;

    RegistGetIdentifyClickListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Stored on the activity before any check, so the next-button click later submits this
        // same trimmed number.
        activity.phoneNumber = activity.phoneEdit.getText().toString().trim();
        // checkNetworkWithDialog is evaluated first, so the empty-field check only runs once the
        // network test passes.
        if (NetworkUtil.checkNetworkWithDialog(activity.activity) && activity.isTextNotEmpty(activity.phoneEdit)) {
            if (DataCheckUtil.isPhoneNumber(activity.phoneNumber)) {
                activity.registerByPhone(activity.phoneNumber, activity.identifyCode);
                activity.getIdentifyButton.setTextColor(activity.getResources().getColor(R.color.hint_foreground_holo_light));
                activity.getIdentifyButton.setEnabled(false);
            } else {
                activity.showToastQuick(R.string.user_register_phone_error);
            }
        }
    }
}
