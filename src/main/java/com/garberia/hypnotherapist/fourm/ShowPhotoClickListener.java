/*
 * Closes the photo viewer on click through finishWithPhotos, the same exit used after the last
 * photo is deleted.
 */
package com.garberia.hypnotherapist.fourm;

import android.view.View;

class ShowPhotoClickListener implements View.OnClickListener {

    final ShowPhotoActivity activity;

    ShowPhotoClickListener(ShowPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishWithPhotos();
    }
}
