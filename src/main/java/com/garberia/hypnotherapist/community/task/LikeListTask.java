/*
 * Loads one review of a thread, selected by thread and review id, through ReviewDetailRequest.
 * When an item comes back, onSuccess posts it to the handler under code 201517.
 */
package com.garberia.hypnotherapist.community.task;

import android.content.Context;
import android.os.Handler;

import com.garberia.hypnotherapist.community.entity.DataJson;
import com.garberia.hypnotherapist.community.entity.Review;
import com.garberia.hypnotherapist.community.request.ReviewDetailRequest;
import com.garberia.hypnotherapist.util.asynctask.CallbackTask;

public class LikeListTask extends CallbackTask {
	private Handler handler;
	private int threadId;
	private int reviewId;
	private Review reviewInfo;
	boolean loaded = false;

	public LikeListTask(Context context, int threadId, int reviewId, Handler handler) {
		super(context, false);
		this.handler = handler;
		this.threadId = threadId;
		this.reviewId = reviewId;
	}

	@Override
	protected void doWork() throws Exception {
		DataJson dj = new DataJson(context);
		dj.setThreadReview(threadId, reviewId);
		
		ReviewDetailRequest request = new ReviewDetailRequest(context,
				"GetThreadReviewInfoById", dj.toParams(), handler);
		reviewInfo = request.getDataItem();
	}

	@Override
	protected void onSuccess() {
		// A null review sends nothing from this task, so the handler hears only what the request
		// itself may have posted.
		if (reviewInfo != null) {
			postToHandler(handler, 201517, reviewInfo);
		}

	}
}
