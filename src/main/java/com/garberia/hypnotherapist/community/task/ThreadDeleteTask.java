/*
 * Deletes a thread while a progress message is shown. doWork sends the thread id, with 0 as the
 * second value, through DeleteThreadRequest and keeps its finished flag. onSuccess posts the same
 * ForumThread under code 20151111 when that flag is set.
 */
package com.garberia.hypnotherapist.community.task;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.entity.DataJson;
import com.garberia.hypnotherapist.community.entity.ForumThread;
import com.garberia.hypnotherapist.community.request.DeleteThreadRequest;
import com.garberia.hypnotherapist.util.asynctask.CallbackTask;

public class ThreadDeleteTask extends CallbackTask {
	private Handler handler;
	private ForumThread thread;
	private boolean succeeded = false;

	public ThreadDeleteTask(Context context, ForumThread thread,
			Handler handler) {
		super(context, true, context.getResources().getString(
				R.string.deleteing_comm));
		this.handler = handler;
		this.thread = thread;
	}

	@Override
	protected void doWork() throws Exception {
		DataJson dj = new DataJson(context);
		// Only the thread id varies here; the second value is always 0.
		dj.setThreadReviews(thread.getId(), 0);

		DeleteThreadRequest request = new DeleteThreadRequest(context, "DeleteThread",
				dj.toParams(), handler);
		succeeded = request.isFinished();

	}

	@Override
	protected void onSuccess() {
		// On a parsed reply the request has already posted its own code 0 message to this handler,
		// so the handler receives that message before 20151111.
		if (succeeded) {
			Log.v("tkz", "删除成功。。");
			postToHandler(handler, 20151111, thread);
		}

	}
}
