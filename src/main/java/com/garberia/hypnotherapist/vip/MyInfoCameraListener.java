/*
 * Dialog button listener that sets a new .jpg avatar file name, starts the camera with it, then
 * dismisses the dialog.
 */
package com.garberia.hypnotherapist.vip;

import android.app.Dialog;
import android.view.View;

import com.garberia.hypnotherapist.util.photo.BitmapUtil;

class MyInfoCameraListener implements View.OnClickListener {

    final MyInfoActivity activity;
    private final Dialog dialog;

    MyInfoCameraListener(MyInfoActivity activity, Dialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The name must be set before startCamera, which receives it together with the current
        // avatar bitmap.
        activity.photoFileName = activity.generateAvatarFileName() + ".jpg";
        BitmapUtil.startCamera(activity, activity.photoFileName, activity.avatarBitmap);
        dialog.dismiss();
    }
}
