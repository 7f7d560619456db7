/*
 * Likes a reply by sending AddLikeThreadReview with the thread and reply ids, mirroring
 * CancelPraiseTask. With a count view it updates the given review and that view in place;
 * otherwise it sends empty message 201511 to the handler. A failure is only logged.
 */
package com.garberia.hypnotherapist.community.task;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import com.garberia.hypnotherapist.community.entity.DataJson;
import com.garberia.hypnotherapist.community.entity.Review;
import com.garberia.hypnotherapist.community.request.SimpleBBSRequest;
import com.garberia.hypnotherapist.util.asynctask.CallbackTask;

/**
 * ====帖子点赞<br/>
 */
public class PraiseTask extends CallbackTask {
    private int threadId;
    private int reviewId;
    private Handler handler;
    boolean likeSucceeded = false;
    private TextView likeCountView;
    private Review review;

    public PraiseTask(Context context, int threadId, int reviewId,
                      Handler handler) {
        super(context, false);
        this.handler = handler;
        this.threadId = threadId;
        this.reviewId = reviewId;

    }

    /**
     * 局部刷新点赞数
     */
    public PraiseTask(Context context, TextView likeCountView, Review review,
                      int threadId, int reviewId, Handler handler) {
        super(context, false);
        this.handler = handler;
        this.threadId = threadId;
        this.reviewId = reviewId;
        this.likeCountView = likeCountView;
        this.review = review;
    }

    @Override
    protected void doWork() throws Exception {
        DataJson mDataJson = new DataJson(context);

        String method = "AddLikeThreadReview";
        mDataJson.setThreadReview(threadId, reviewId);

        SimpleBBSRequest mAddLikeThreadReviewRequest = new SimpleBBSRequest(
                context, method, mDataJson.toParams(), handler);

        likeSucceeded = mAddLikeThreadReviewRequest.isFinished();

    }

    @Override
    protected void onSuccess() {
        if (likeSucceeded) {
            Log.v("tkz",
                    "点击点赞按钮：：AddLikeThreadReviewTask");

            // When the view is given, review must be non-null too; the first constructor leaves
            // both null and always takes the handler branch.
            if (likeCountView != null) {
                review.setLike(true);
                // The count rises by one, so 0 becomes 1 and the view shows 1; only a count that
                // ends at zero or below, such as -1 becoming 0, shows 赞 instead.
                review.setLikeCount(review.getLikeCount() + 1);
                if (review.getLikeCount() <= 0) {
                    likeCountView.setText("赞");
                } else {
                    likeCountView.setText(review.getLikeCount() + "");
                }
            } else {
                // The handler must be non-null on this path.
                handler.sendEmptyMessage(201511);
            }

        } else {
            Log.v("tkz", "is_new是false，所以没运行到这里：：");

        }

    }

}
