/*
 * Runs the ShieldPrivateLetter action for one member as a CallbackTask. doWork sets that member as
 * the target member id of a DataJson and builds a SuccessFlagRequest with the caller's handler.
 * onSuccess has no body, so the task itself posts nothing.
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
 * Shields a member: the member's private letters are deleted and no more come through.
 */
public class DeleteMessageTask extends CallbackTask {

	private final Handler handler;
	private final int userId;
	public DeleteMessageTask(Context context, int userId, Handler handler) {
		super(context, false);
		this.handler = handler;
		// The member to shield, sent as the target member id.
		this.userId = userId;
	}

	@Override
	protected void doWork() throws Exception {
		DataJson dataJson = new DataJson(context);
		dataJson.setTargetMemberId(userId);
		// The request is built with the caller's handler and not kept, so this task holds no
		// result of its own.
		new SuccessFlagRequest(context, "ShieldPrivateLetter", dataJson.toParams(), handler);
	}

	@Override
	protected void onSuccess() {

	}
}
