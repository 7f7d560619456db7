/*
 * Back handler for any BaseActivity that just finishes it, without setting the transitionType that
 * the dialog handlers here set to 2.
 */
package com.garberia.hypnotherapist.login;

import android.view.View;

import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

class RegistBackClickListener implements View.OnClickListener {
    final BaseActivity activity;

    RegistBackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
