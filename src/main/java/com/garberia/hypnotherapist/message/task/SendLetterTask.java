/*
 * Runs the SendPrivateLetter action as a CallbackTask, putting the letter text and the receiving
 * member into a DataJson through setContentTarget. A SuccessFlagRequest is built with the caller's
 * handler, and onSuccess adds nothing.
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
 * Sends a private letter to a member.
 */
public class SendLetterTask extends CallbackTask {

	private final Handler handler;
	private final String content;
	private final int userId;
	public SendLetterTask(Context context, String content, int userId, Handler handler) {
		super(context, false);
		this.handler = handler;
		this.content = content;
		this.userId = userId;
	}

	@Override
	protected void doWork() throws Exception {
		DataJson dataJson = new DataJson(context);
		// The content goes as given; this class does not check for empty or null text.
		dataJson.setContentTarget(content, userId);
		// The request is not kept, so this task has no result to hand to onSuccess.
		new SuccessFlagRequest(context, "SendPrivateLetter", dataJson.toParams(), handler);
	}

	@Override
	protected void onSuccess() {

	}
}
