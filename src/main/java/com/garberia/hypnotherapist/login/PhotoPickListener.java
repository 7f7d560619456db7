/*
 * Names a new .jpg file on the activity, opens the photo picker and closes the photo dialog.
 */
package com.garberia.hypnotherapist.login;

import android.view.View;

import com.garberia.hypnotherapist.util.photo.BitmapUtil;

class PhotoPickListener implements View.OnClickListener {

    final UserEditActivity activity;

    PhotoPickListener(UserEditActivity userEditActivity) {
        activity = userEditActivity;
    }

    @Override
    public void onClick(View v) {

        // UploadPhotoTask later reads the file under this name from BitmapUtil.userDir.
        activity.photoFileName = activity.createPhotoName() + ".jpg";
        BitmapUtil.pickPhoto(activity);
        activity.photoDialog.dismiss();

    }
}
