/*
 * Sets the personal homepage header background from the avatar image loader's callbacks. A
 * finished load shows the avatar bitmap in the header. When loading starts, fails or is cancelled,
 * the header gets the flat common avatar background color instead.
 */
package com.garberia.hypnotherapist.message;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.garberia.hypnotherapist.R;

class AvatarLoadListener implements ImageLoadingListener {
    final PersonalHomepageActivity activity;

    AvatarLoadListener(PersonalHomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String s, View view) {
        activity.headerLayout.setBackgroundColor(activity.getResources().getColor(R.color.common_avator_bg));
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {
        activity.headerLayout.setBackgroundColor(activity.getResources().getColor(R.color.common_avator_bg));
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The bitmap replaces the placeholder color set in onLoadingStarted. The drawable is built
        // with the one-argument BitmapDrawable constructor, so no Resources are passed to it.
        activity.headerLayout.setBackground(new BitmapDrawable(loadedImage));
    }

    @Override
    public void onLoadingCancelled(String s, View view) {
        activity.headerLayout.setBackgroundColor(activity.getResources().getColor(R.color.common_avator_bg));
    }
}
