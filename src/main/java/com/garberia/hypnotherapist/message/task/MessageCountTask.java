/*
 * Runs the ClearMessageCount action as a CallbackTask, sending the message type as the DataJson
 * config value. A SuccessFlagRequest is built with the caller's handler, and the empty onSuccess
 * posts nothing further.
 */
package com.garberia.hypnotherapist.message.task;

import android.content.Context;
import android.os.Handler;

import com.garberia.hypnotherapist.community.bbsservice.BaseBbsLoader;
import com.garberia.hypnotherapist.community.entity.DataJson;
import com.garberia.hypnotherapist.community.request.BBSNavigationThreadsRequest;
import com.garberia.hypnotherapist.community.request.SuccessFlagRequest;
import com.garberia.hypnotherapist.util.asynctask.CallbackTask;
import com.garberia.hypnotherapist.util.family.UserInfo;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Tells the server that the member has read the messages of one kind (0 notices, 1 comments, 2 likes).
 */
public class MessageCountTask extends CallbackTask {

	private final Handler handler;
	private final int type;
	public MessageCountTask(Context context, int type, Handler handler) {
		super(context, false);
		this.handler = handler;
		this.type = type;
	}

	@Override
	protected void doWork() throws Exception {
		DataJson dataJson = new DataJson(context);
		// The type passes through unchanged; this class does no range check on it.
		dataJson.setConfig(type);
		// The request object is not kept; the task has no result for onSuccess to post.
		new SuccessFlagRequest(context, "ClearMessageCount", dataJson.toParams(), handler);
	}

	@Override
	protected void onSuccess() {

	}
}
