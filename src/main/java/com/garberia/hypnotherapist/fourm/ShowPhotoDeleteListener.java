/*
 * Deletes the photo being viewed. With one photo left it removes that photo and closes through
 * finishWithPhotos. With more, it calls deletePhoto with the current index and the index to show
 * next. An empty list does nothing.
 */
package com.garberia.hypnotherapist.fourm;

import android.view.View;

class ShowPhotoDeleteListener implements View.OnClickListener {
    final ShowPhotoActivity activity;

    ShowPhotoDeleteListener(ShowPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.photoPaths.size() == 1) {
            activity.photoPaths.remove(0);
            activity.finishWithPhotos();
        } else if (activity.photoPaths.size() > 1) {
            int i = activity.currentPosition;
            int j = 0;
            // Deletion at index 0 moves forward; at the last index it moves back;
            // otherwise forward.
            if (i == j) {
                // For example, with 4 photos, deleting index 0 passes 1, index 3 passes 2, and
                // index 2 passes 3.
                activity.deletePhoto(activity.currentPosition, activity.currentPosition + 1);
            } else if (activity.currentPosition == activity.photoPaths.size() - 1) {
                activity.deletePhoto(activity.currentPosition, -1 + activity.currentPosition);
            } else {
                activity.deletePhoto(activity.currentPosition, 1 + activity.currentPosition);
            }
        }
    }
}
