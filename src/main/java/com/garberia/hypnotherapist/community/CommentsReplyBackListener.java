/*
 * Click handler that closes the comment reply screen by finishing its activity, whatever view was
 * clicked.
 */
package com.garberia.hypnotherapist.community;

import android.view.View;

class CommentsReplyBackListener implements View.OnClickListener {

    final CommentsReplyActivity activity;

    CommentsReplyBackListener(CommentsReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
