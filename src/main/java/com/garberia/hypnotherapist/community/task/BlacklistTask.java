/*
 * Blacklists a user in a forum as a background task. doWork builds forum and member parameters and
 * runs SetBlackNameRequest, keeping its finished flag and error message. onSuccess then chooses a
 * toast from those two fields.
 */
package com.garberia.hypnotherapist.community.task;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.garberia.hypnotherapist.community.entity.DataJson;
import com.garberia.hypnotherapist.community.request.SetBlackNameRequest;
import com.garberia.hypnotherapist.util.asynctask.CallbackTask;

public class BlacklistTask extends CallbackTask {
	private Handler handler;
	private int forumId;
	private int userId;
	boolean succeeded = false;
	private String errorMessage = null;

	public BlacklistTask(Context context, int forumId, int userId,
			Handler handler) {
		super(context, false);
		this.handler = handler;
		this.forumId = forumId;
		this.userId = userId;
	}

	@Override
	protected void doWork() throws Exception {
		DataJson dj = new DataJson(context);
		dj.setForumMemeber(forumId, userId);

		SetBlackNameRequest request = new SetBlackNameRequest(context,
				"SetBBSForumBlackName", dj.toParams(), handler);

		// Both values are read straight from the request after construction; no further call is
		// made on it.
		succeeded = request.isFinished();
		errorMessage = request.getErrorMessage();

	}

	@Override
	protected void onSuccess() {

		if (succeeded) {
			Log.v("tkz", "拉黑用户成功：：SetBBSForumBlackNameTask");
			Toast.makeText(context, "拉黑成功", Toast.LENGTH_LONG).show();
		} else if (errorMessage != null) {
			Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
		}

	}

}
