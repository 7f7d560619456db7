package com.garberia.hypnotherapist.login;

import android.view.View;

class RegistBackClickListener implements View.OnClickListener {
    final RegistActivity activity;

    RegistBackClickListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
