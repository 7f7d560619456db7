/*
 * On each edit of the first password field, compares it with the confirmation field. An empty or
 * different text clears pswValid, a match sets both pswValid and insureValid, and the finish
 * button is then refreshed.
 */
package com.garberia.hypnotherapist.login;

import android.text.Editable;
import android.text.TextWatcher;

class SetPSWPswTextWatcher implements TextWatcher {
    final SetPSWActivity activity;

    SetPSWPswTextWatcher(SetPSWActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String psw = s.toString();
        String ipsw = activity.insureEdit.getText().toString();
        // Emptiness is tested first, so an empty field stays invalid even when the confirmation is
        // also empty, unlike in the confirmation watcher.
        if (psw.length() == 0 || psw.equals("")) {
            activity.pswValid = false;
            activity.disableFinishButton();
        } else if (!psw.equals(ipsw)) {
            activity.pswValid = false;
            activity.disableFinishButton();
        } else if (psw.equals(ipsw)) {
            activity.pswValid = true;
            activity.insureValid = true;
        } else {
            activity.pswValid = true;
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
