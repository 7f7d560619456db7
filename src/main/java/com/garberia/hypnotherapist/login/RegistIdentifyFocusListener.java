/*
 * Colours the underline of the code field white while the field has focus, and textBlue2 once it
 * loses focus, through the activity's setViewBackground.
 */
package com.garberia.hypnotherapist.login;

import android.view.View;

import com.garberia.hypnotherapist.R;

class RegistIdentifyFocusListener implements View.OnFocusChangeListener {
    final RegistActivity activity;

    RegistIdentifyFocusListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.setViewBackground(activity.identifyLine, R.color.white);
        } else {
            activity.setViewBackground(activity.identifyLine, R.color.textBlue2);
        }
    }
}
