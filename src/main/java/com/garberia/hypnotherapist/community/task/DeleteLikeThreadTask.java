/*
 * Withdraws a like from a whole thread by sending DeleteLikeThread with the thread id, the
 * counterpart of AddLikeThreadTask; success sends empty message 201512 to the handler and failure
 * does nothing.
 */
package com.garberia.hypnotherapist.community.task;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.hypnotherapist.community.entity.DataJson;
import com.garberia.hypnotherapist.community.request.AckRequest;
import com.garberia.hypnotherapist.util.asynctask.CallbackTask;

/**
 * ====取消为帖子点的赞
 * 
 */
public class DeleteLikeThreadTask extends CallbackTask {
	private int threadId;
	private boolean succeeded = false;
	private Handler handler;

	public DeleteLikeThreadTask(Context context, int threadId,
			Handler handler) {
		super(context, false);
		this.handler = handler;
		this.threadId = threadId;

	}

	@Override
	protected void doWork() throws Exception {
		AckRequest request = new AckRequest(context, "DeleteLikeThread",
				new DataJson(context, threadId).toParams(), handler);
		succeeded = request.isFinished();
	}

	@Override
	protected void onSuccess() {
		if (succeeded) {
			Log.v("tkz",
					"点击点赞按钮：：DeleteLikeThreadTask");
			// handler is not null-checked, so it must be set when the request succeeds.
			handler.sendEmptyMessage(201512);

		} 

	}

}
