/*
 * Closes CommentsReplyActivity when the attached view is clicked, by calling finish without
 * setting any result.
 */
package com.garberia.hypnotherapist.fourm;

import android.view.View;

class CommentsCloseListener implements android.view.View.OnClickListener {
    final CommentsReplyActivity activity;

    CommentsCloseListener(CommentsReplyActivity commentsreplyactivity) {
        activity = commentsreplyactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
