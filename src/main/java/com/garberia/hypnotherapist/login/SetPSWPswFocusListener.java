/*
 * Colours the underline of the first password field white while the field has focus, and textBlue2
 * once it loses focus, through setViewBackground.
 */
package com.garberia.hypnotherapist.login;

import android.view.View;

import com.garberia.hypnotherapist.R;

class SetPSWPswFocusListener implements View.OnFocusChangeListener {
    final SetPSWActivity activity;

    SetPSWPswFocusListener(SetPSWActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.setViewBackground(activity.pswLine, R.color.white);
        } else {
            activity.setViewBackground(activity.pswLine, R.color.textBlue2);
        }
    }
}
