/*
 * Validates the phone field on each edit: only exactly 11 characters count as valid. The result
 * goes into phoneValid, the next button is refreshed, and the get-code button switches between its
 * enabled style and a greyed, disabled style.
 */
package com.garberia.hypnotherapist.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.garberia.hypnotherapist.R;

class RegistPhoneTextWatcher implements TextWatcher {
    final RegistActivity activity;

    RegistPhoneTextWatcher(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String phoneText = s.toString();
        if (phoneText.length() == 0 || phoneText.equals("")) {
            activity.phoneValid = false;
            activity.disableNextButton();
        } else if (phoneText.length() != 11) {
            activity.phoneValid = false;
            activity.disableNextButton();
        } else {
            activity.phoneValid = true;
        }
        activity.enableNextButton();
        // Because this runs on every edit, changing the phone after a request re-enables the
        // button that the get-code click disabled.
        if (activity.phoneValid) {
            activity.getIdentifyButton.setEnabled(true);
            activity.getIdentifyButton.setBackgroundResource(R.drawable.btn_findpsw_style);
            activity.getIdentifyButton.setTextColor(activity.getResources().getColorStateList(R.drawable.btn_text_drawable));
        } else {
            activity.getIdentifyButton.setEnabled(false);
            activity.getIdentifyButton.setBackgroundResource(R.drawable.btn_findpsw_disable);
            activity.getIdentifyButton.setTextColor(activity.getResources().getColor(R.color.hint_foreground_holo_light));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
