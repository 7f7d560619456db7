package com.garberia.hypnotherapist.mix;

import android.view.View;

class ChooseMusicBackListener implements View.OnClickListener {

    final ChooseMusicActivity activity;

    ChooseMusicBackListener(ChooseMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // transitionType 2 is set before finish so the result is taken as backing out.
        this.activity.transitionType = 2;
        this.activity.finish();
    }
}
