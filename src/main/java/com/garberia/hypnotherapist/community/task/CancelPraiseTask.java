/*
 * Withdraws a like from a reply by sending DeleteLikeThreadReview with the thread and reply ids.
 * Built with a count view, it updates the given review and the view directly on success; built
 * without one, it sends empty message 201512 to the handler instead. A failure does nothing
 * visible.
 */
package com.garberia.hypnotherapist.community.task;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import com.garberia.hypnotherapist.community.entity.DataJson;
import com.garberia.hypnotherapist.community.entity.Review;
import com.garberia.hypnotherapist.community.request.PlainSuccessRequest;
import com.garberia.hypnotherapist.util.asynctask.CallbackTask;

/**
 * ====取消帖子点赞
 *
 */
public class CancelPraiseTask extends CallbackTask {
	private int threadId;
	private int reviewId;
	private Handler handler;
	boolean succeeded = false;
	private TextView likeCountView;
	private Review review;

	public CancelPraiseTask(Context context, int threadId, int reviewId,
			Handler handler) {
		super(context, false);
		this.handler = handler;
		this.threadId = threadId;
		this.reviewId = reviewId;

	}

	/**
	 * 局部刷新点赞数
	 */
	public CancelPraiseTask(Context context, TextView likeCountView,
			Review review, int threadId, int reviewId, Handler handler) {
		super(context, false);
		this.handler = handler;
		this.threadId = threadId;
		this.reviewId = reviewId;
		this.likeCountView = likeCountView;
		this.review = review;
	}

	@Override
	protected void doWork() throws Exception {
		String method = "DeleteLikeThreadReview";
		DataJson dataJson = new DataJson(context);
		dataJson.setThreadReview(threadId, reviewId);
		PlainSuccessRequest request = new PlainSuccessRequest(context, method,
				dataJson.toParams(), handler);

		succeeded = request.isFinished();

	}

	@Override
	protected void onSuccess() {
		if (succeeded) {
			Log.v("tkz",
					"点击点赞按钮：：AddLikeThreadReviewTask");

			// With the second constructor and a non-null view, review must also be non-null.
			if (likeCountView != null) {
				review.setLike(false);
				// The count can reach zero or below: 1 becomes 0 and the view shows 赞, while 3
				// becomes 2 and it shows 2.
				review.setLikeCount(review.getLikeCount() - 1);
				if (review.getLikeCount() <= 0) {
					likeCountView.setText("赞");
				} else {
					likeCountView.setText(review.getLikeCount() + "");
				}
			} else {
				handler.sendEmptyMessage(201512);
			}

		}

	}
}
