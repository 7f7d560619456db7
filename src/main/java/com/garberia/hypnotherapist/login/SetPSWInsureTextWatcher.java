/*
 * On each edit of the confirmation field, compares it with the first password field. A match sets
 * both pswValid and insureValid, anything else clears insureValid, and the finish button is then
 * refreshed.
 */
package com.garberia.hypnotherapist.login;

import android.text.Editable;
import android.text.TextWatcher;

class SetPSWInsureTextWatcher implements TextWatcher {
    final SetPSWActivity activity;

    SetPSWInsureTextWatcher(SetPSWActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String ipsw = s.toString();
        String psw = activity.pswEdit.getText().toString();
        if (ipsw.length() == 0 || ipsw.equals("")) {
            activity.insureValid = false;
            activity.disableFinishButton();
        }

        // An empty confirmation also reaches this test; if the first field is empty too, the two
        // match and both flags end up true.
        if (!psw.equals(ipsw)) {
            activity.insureValid = false;
            activity.disableFinishButton();
        } else if (psw.equals(ipsw)) {
            activity.pswValid = true;
            activity.insureValid = true;
        } else {
            activity.insureValid = true;
        }
        activity.enableFinishButton();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
