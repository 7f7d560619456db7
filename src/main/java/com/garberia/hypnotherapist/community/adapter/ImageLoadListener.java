/*
 * Sizes a comment's picture view to the adapter's imageWidth, with the height scaled to keep the
 * picture's aspect ratio. It does this once from the Picture's stored size when loading starts,
 * and again from the decoded bitmap when loading completes. The view's layout params are cast to
 * LinearLayout.LayoutParams, so the image view must sit in a LinearLayout.
 */
package com.garberia.hypnotherapist.community.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.garberia.hypnotherapist.community.entity.Picture;
import com.garberia.hypnotherapist.community.entity.Review;

class ImageLoadListener implements ImageLoadingListener {

    final CommentAdapter adapter;

    private final Review comment;

    ImageLoadListener(CommentAdapter adaper, Review cmet) {
        this.adapter = adaper;

        comment = cmet;
    }


    @Override
    public void onLoadingStarted(String s, View view) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // For example, an imageWidth of 600 with a stored 1200×800 picture gives a scale of 0.5
        // and a height of 400.
        float ss = (float) adapter.imageWidth / ((Picture) comment.getPics().get(0)).getWidth();
        float hh = ((Picture) comment.getPics().get(0)).getHeight() * ss;
        layoutParams.height = (int) hh;
        layoutParams.width = adapter.imageWidth;
        view.setLayoutParams(layoutParams);
    }

    /**
     * A failed or cancelled load keeps the size set in onLoadingStarted.
     */
    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        // A zero-sized bitmap is skipped, so the scale below never divides by zero.
        if (bitmap.getWidth() == 0 || bitmap.getHeight() == 0) return;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // For example, a 300×450 bitmap at an imageWidth of 600 gives a scale of 2 and a height of
        // 900.
        float ss = (float) adapter.imageWidth / (float) bitmap.getWidth();
        float hh = ss * (float) bitmap.getHeight();
        layoutParams.height = (int) hh;
        layoutParams.width = adapter.imageWidth;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onLoadingCancelled(String s, View view) {
    }
}
