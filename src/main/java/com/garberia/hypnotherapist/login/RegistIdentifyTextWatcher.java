/*
 * Tracks whether the verification code field holds any text, stores that in identifyValid, and
 * then asks the activity to refresh the next button.
 */
package com.garberia.hypnotherapist.login;

import android.text.Editable;
import android.text.TextWatcher;

class RegistIdentifyTextWatcher implements TextWatcher {
    final RegistActivity activity;

    RegistIdentifyTextWatcher(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String identifyText = s.toString();
        if (identifyText.length() == 0 || identifyText.equals("")) {
            activity.identifyValid = false;
            activity.disableNextButton();
        } else {
            activity.identifyValid = true;
        }
        // Runs on every edit, after disableNextButton in the empty case, so the button's final
        // state is whatever enableNextButton sets last.
        activity.enableNextButton();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
