/*
 * Deletes a reply floor by sending DeleteThreadReview with the review's thread id and its own id;
 * on success, and only when a handler was given, it posts the same review object to the handler
 * with code 201513. A failure is silent.
 */
package com.garberia.hypnotherapist.community.task;

import android.content.Context;
import android.os.Handler;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.entity.DataJson;
import com.garberia.hypnotherapist.community.entity.Review;
import com.garberia.hypnotherapist.community.request.DeleteReviewRequest;
import com.garberia.hypnotherapist.util.asynctask.CallbackTask;

/**
 * ====删除回帖(删除楼层)
 * 
 */
public class ReviewDeleteTask extends CallbackTask {
	private boolean succeeded = false;
	private Handler handler;
	private Review review;

	public ReviewDeleteTask(Context context, Review review, Handler handler) {
		super(context, true, context.getResources().getString(
				R.string.deleteing_comm));
		this.handler = handler;
		this.review = review;
	}

	@Override
	protected void doWork() throws Exception {

		DataJson dataJson = new DataJson(context);
		dataJson.setThreadReview(review.getThreadId(), review.getId());

		DeleteReviewRequest request = new DeleteReviewRequest(context,
				"DeleteThreadReview", dataJson.toParams(), handler);

		succeeded = request.isFinished();

	}

	@Override
	protected void onSuccess() {
		if (succeeded) {
			if (handler != null) {
				// The handler is optional: with none, a successful delete has no visible effect
				// here.
				postToHandler(handler, 201513, review);
			}
		}
	}

}
