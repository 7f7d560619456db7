/*
 * Handles the next button: it requires the phone field to hold 11 characters and the code field to
 * be non-empty, parses the code as an integer and submits it for verification.
 */
package com.garberia.hypnotherapist.login;

import android.view.View;

import com.garberia.hypnotherapist.R;

class RegistNextClickListener implements View.OnClickListener {
    final RegistActivity activity;

    RegistNextClickListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.phoneEdit.getText().toString();
        String identify = activity.identifyEdit.getText().toString();
        if (phone.length() == 0 || phone.equals("")) {
            activity.showToastResource(R.string.findpsw_error_empty_phone);
        } else {
            if (phone.length() != 11) {
                activity.showToastResource(R.string.findpsw_error_length_phone);
            } else if (identify.length() == 0 || identify.equals("")) {
                activity.showToastResource(R.string.findpsw_error_empty_identify);
            } else {
                try {
                    activity.verifyCode = Integer.valueOf(activity.identifyEdit.getText().toString());
                    // Sends activity.phoneNumber, stored by the get-code click, rather than the
                    // phone text read above.
                    activity.submitIdentifyCode(activity.phoneNumber, activity.verifyCode);
                } catch (Exception e) {
                    activity.showToastResource(R.string.findpsw_error_unknow_identify);
                    e.printStackTrace();
                }
            }
        }
    }
}
