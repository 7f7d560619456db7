/*
 * Toggles a like on a review. After the login check, it plays the two-stage praise animation on
 * the count view. It then runs CancelPraiseTask if the review is already liked, or PraiseTask if
 * not, passing the view, the review, its thread id, its id and the handler. Both tasks run on
 * RequestType.singleThreadExecutor, so repeated taps are queued and run one after another.
 */
package com.garberia.hypnotherapist.community.adapter;

import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.garberia.hypnotherapist.community.entity.Review;
import com.garberia.hypnotherapist.community.task.CancelPraiseTask;
import com.garberia.hypnotherapist.community.task.PraiseTask;
import com.garberia.hypnotherapist.util.asynctask.RequestType;

class PraiseClickListener implements View.OnClickListener {
    final CommentAdapter adapter;

    private final TextView praiseView;
    private final Review comment;

    PraiseClickListener(CommentAdapter Adapter, TextView ppp, Review cment) {
        adapter = Adapter;
        praiseView = ppp;
        comment = cment;
    }

    @Override
    public void onClick(View v) {
        if (adapter.checkLogin()) {
            ScaleAnimation animation = adapter.createPraiseAnimation(praiseView);
            praiseView.startAnimation(animation);
            // The choice uses isLike at click time, so it follows whatever state the tasks have
            // left on the review.
            if (comment.isLike()) {
                new CancelPraiseTask(adapter.context, praiseView, comment, comment.getThreadId(),
                        comment.getId(), adapter.handler).executeOnExecutor(RequestType.singleThreadExecutor);
            } else {
                new PraiseTask(adapter.context, praiseView, comment, comment.getThreadId(),
                        comment.getId(), adapter.handler).executeOnExecutor(RequestType.singleThreadExecutor);
            }
        }
    }
}
