/*
 * Long-press handler for an image in the selected mix. It posts code 1000002, ChangeMixHandler's
 * removal code, with that image. It returns true so the long press is consumed and no click
 * follows.
 */
package com.garberia.hypnotherapist.mix;

import android.view.View;

import com.garberia.hypnotherapist.util.omeview.SlideDeleteImage;

class MixItemLongClickListener implements View.OnLongClickListener {

    final ChangeMixActivity activity;

    private final SlideDeleteImage selectView;

    MixItemLongClickListener(ChangeMixActivity activity, SlideDeleteImage view) {
        this.activity = activity;
        selectView = view;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.postMessage(1000002, selectView);
        return true;
    }

}
