/*
 * Click handler that forwards any click to the activity's onReplyClick, the same call
 * CommentsReplyStateRunnable makes when flag is 1.
 */
package com.garberia.hypnotherapist.community;

import android.view.View;

class CommentsReplyRefreshClickListener implements View.OnClickListener {

    final CommentsReplyActivity activity;

    CommentsReplyRefreshClickListener(CommentsReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onReplyClick();
    }
}
