/*
 * Deferred action chosen by the activity's flag: 1 calls onReplyClick, 2 replies to the stored
 * subreview, and any other value just clears firstTap.
 */
package com.garberia.hypnotherapist.community;

class CommentsReplyStateRunnable implements Runnable {

    final CommentsReplyActivity activity;

    CommentsReplyStateRunnable(CommentsReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.flag == 1) {
            activity.onReplyClick();
        } else if (activity.flag == 2) {
            activity.onReplyToComment(activity.subreview);
        } else {
            activity.firstTap = false;
        }
    }
}
