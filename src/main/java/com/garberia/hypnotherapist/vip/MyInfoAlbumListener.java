/*
 * Dialog button listener that sets a fresh .jpg avatar file name on MyInfoActivity, opens the
 * photo picker through BitmapUtil, then dismisses the choice dialog.
 */
package com.garberia.hypnotherapist.vip;

import android.app.Dialog;
import android.view.View;

import com.garberia.hypnotherapist.util.photo.BitmapUtil;

class MyInfoAlbumListener implements View.OnClickListener {
    final MyInfoActivity activity;

    private final Dialog dialog;

    MyInfoAlbumListener(MyInfoActivity activity, Dialog dialog) {
        this.activity = activity;

        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.photoFileName = activity.generateAvatarFileName() + ".jpg";
        BitmapUtil.pickPhoto(activity);
        dialog.dismiss();
    }
}
