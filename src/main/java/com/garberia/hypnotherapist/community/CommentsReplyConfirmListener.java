/*
 * Dialog button handler on the comment reply screen that turns one confirmation into a delete
 * request or a report request for the activity's current comment.
 */
package com.garberia.hypnotherapist.community;

import android.content.DialogInterface;

import com.garberia.hypnotherapist.community.task.ReviewDeleteTask;
import com.garberia.hypnotherapist.community.task.ThreadReportTask;
import com.garberia.hypnotherapist.util.asynctask.RequestType;

class CommentsReplyConfirmListener implements DialogInterface.OnClickListener {

    final CommentsReplyActivity activity;

    CommentsReplyConfirmListener(CommentsReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The handler sets isOwner when the loaded comment's member id matches the stored one, so
        // owners delete and everyone else reports. Both tasks receive the activity's handler and
        // run on the shared thread pool.
        if (activity.isOwner) {
            new ReviewDeleteTask(activity.context, activity.comment,
                    activity.handler)
                    .executeOnExecutor(RequestType.threadPoolExecutor, new Void[0]);
        } else {
            new ThreadReportTask(activity.context, null,
                    activity.comment, activity.handler)
                    .executeOnExecutor(RequestType.threadPoolExecutor, new Void[0]);
        }
    }
}
