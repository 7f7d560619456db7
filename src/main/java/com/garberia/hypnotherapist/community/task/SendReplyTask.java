/*
 * Replies inside a reply: doWork sends AddSubReview with the parent review's thread id and id plus
 * the sub-review's target member id and content, and success sends empty message 6010 to the
 * handler; failure does nothing.
 */
package com.garberia.hypnotherapist.community.task;

import android.content.Context;
import android.os.Handler;

import com.garberia.hypnotherapist.community.entity.DataJson;
import com.garberia.hypnotherapist.community.entity.Review;
import com.garberia.hypnotherapist.community.entity.Subreview;
import com.garberia.hypnotherapist.community.request.ValidateIdRequest;
import com.garberia.hypnotherapist.util.asynctask.CallbackTask;

/**
 * ====回复回帖里的回复
 * 
 */
public class SendReplyTask extends CallbackTask {
	private Handler handler;
	private Subreview subReview;
	private Review review;

	boolean succeeded = false;

	public SendReplyTask(Context context, Review review, Subreview subReview,
			Handler handler) {
		super(context, false);
		this.handler = handler;
		this.subReview = subReview;
		this.review = review;

	}

	@Override
	protected void doWork() throws Exception {
		String method = "AddSubReview";

		DataJson dataJson = new DataJson(context);
		// Only these four values are taken from the two objects; the sub-review itself is not
		// passed to the handler.
		dataJson.setConfi(review.getThreadId(),
				review.getId(), subReview.getTargetMemberId(),
				subReview.getContent());

		ValidateIdRequest request = new ValidateIdRequest(context, method,
				dataJson.toParams(), handler);

		succeeded = request.isFinished();

	}

	@Override
	protected void onSuccess() {
		if (succeeded) {
			// handler must be non-null here.
			handler.sendEmptyMessage(6010);
		}
	}
}
