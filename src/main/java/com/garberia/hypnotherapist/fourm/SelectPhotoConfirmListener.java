/*
 * Returns the chosen photos to the caller when confirm is clicked. The static selectedPhotos list
 * is copied into an ArrayList extra named PhotoAdd and the activity finishes with RESULT_OK. If
 * nothing is chosen, a toast asks for a photo and the screen stays open.
 */
package com.garberia.hypnotherapist.fourm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.garberia.hypnotherapist.R;

import java.util.ArrayList;

class SelectPhotoConfirmListener implements View.OnClickListener {
    final SelectPhotoActivity activity;

    SelectPhotoConfirmListener(SelectPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.secondMode) {
            // In secondMode the entries of selectedNames are added to selectedPhotos before the
            // check, so they count toward the non-empty test.
            SelectPhotoActivity.selectedPhotos.addAll(SelectPhotoActivity.selectedNames);
        }
        if (SelectPhotoActivity.selectedPhotos.size() > 0) {
            // A new ArrayList is built because putStringArrayList accepts only an ArrayList.
            ArrayList arraylist = new ArrayList();
            for (int i = 0; i < SelectPhotoActivity.selectedPhotos.size(); i++) {
                arraylist.add(SelectPhotoActivity.selectedPhotos.get(i));
            }

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("PhotoAdd", arraylist);
            intent.putExtras(bundle);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            activity.exitMode = 2;
        } else {
            Toast.makeText(activity.context, R.string.toast_please_select_photo, Toast.LENGTH_LONG).show();
        }
    }
}
