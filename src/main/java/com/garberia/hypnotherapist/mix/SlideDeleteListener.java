/*
 * Slide-to-delete callback for an image in the selected mix. It posts code 1000002 with that
 * image, the same removal code a long press sends in MixItemLongClickListener.
 */
package com.garberia.hypnotherapist.mix;

import com.garberia.hypnotherapist.util.omeview.SlideDeleteImage;

class SlideDeleteListener implements SlideDeleteImage.SlideDeleteCallback {

    final ChangeMixActivity activity;

    private final SlideDeleteImage deleteView;

    SlideDeleteListener(ChangeMixActivity activity, SlideDeleteImage view) {
        this.activity = activity;
        deleteView = view;
    }

    @Override
    public void onRemove() {
        activity.postMessage(1000002, deleteView);
    }
}
