/*
 * Back button on the save screen: it finishes the activity without saving or setting a result.
 */
package com.garberia.hypnotherapist.mix;

import android.view.View;

class SaveMixBackListener implements View.OnClickListener {

    final SaveMixActivity activity;

    SaveMixBackListener(SaveMixActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
