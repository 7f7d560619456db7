/*
 * Reports a thread or one of its replies with a BBSReport request, then shows a fixed toast on
 * success or the server's error text on failure.
 */
package com.garberia.hypnotherapist.community.task;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.entity.DataJson;
import com.garberia.hypnotherapist.community.entity.ForumThread;
import com.garberia.hypnotherapist.community.entity.Review;
import com.garberia.hypnotherapist.community.request.SilentFlagRequest;
import com.garberia.hypnotherapist.util.asynctask.CallbackTask;

/**
 * ====举报帖子
 * 
 */
public class ThreadReportTask extends CallbackTask {
	private Handler handler;
	private ForumThread thread;
	private Review reviewItem;
	boolean succeeded = false;
	private String errorMessage;

	public ThreadReportTask(Context context, ForumThread thread,
			Review reviewItem, Handler handler) {
		super(context, true, context.getResources().getString(
				R.string.reporting_comm));
		this.handler = handler;
		this.thread = thread;
		this.reviewItem = reviewItem;
	}

	@Override
	protected void doWork() throws Exception {

		DataJson dataJson = new DataJson(context);
		// Either object may be null; with a thread alone, the reply id sent is 0.
		if (thread != null) {
			dataJson.setThreadReview(thread.getId(), 0);
		}
		// When both are given, the review's thread and reply ids are set after the thread's, so
		// its call comes last; with neither, no ids are set.
		if (reviewItem != null) {
			dataJson.setThreadReview(reviewItem.getThreadId(),
					reviewItem.getId());
		}

		SilentFlagRequest request = new SilentFlagRequest(context, "BBSReport",
				dataJson.toParams(), handler);

		succeeded = request.isFinished();
		errorMessage = request.getErrorMessage();
		
	}

	@Override
	protected void onSuccess() {
		if (succeeded) {
			Toast.makeText(context, "举报成功", Toast.LENGTH_LONG).show();
		} else {

			// A failure without error text shows nothing.
			if (errorMessage != null) {
				Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
			}
		}
	}
}
