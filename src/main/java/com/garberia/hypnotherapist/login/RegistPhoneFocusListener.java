/*
 * Colours the underline of the phone field white while the field has focus, and textBlue2 once it
 * loses focus, through setViewBackground.
 */
package com.garberia.hypnotherapist.login;

import android.view.View;

import com.garberia.hypnotherapist.R;

class RegistPhoneFocusListener implements View.OnFocusChangeListener {
    final RegistActivity activity;

    RegistPhoneFocusListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.setViewBackground(activity.phoneLine, R.color.white);
        } else {
            activity.setViewBackground(activity.phoneLine, R.color.textBlue2);
        }
    }
}
