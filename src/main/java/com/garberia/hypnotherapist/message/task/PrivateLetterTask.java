/*
 * Fetches one page of the threads written by one member through GetBBSThreadsByMemberId as a
 * CallbackTask. doWork stores the request's result map. onSuccess then posts that map to the
 * handler with CODE_6. The page and member id are fixed at construction, so each page needs a new
 * task.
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
 * Loads a page of the threads a member wrote; the handler gets the list and the total with code 201516.
 */
public class PrivateLetterTask extends CallbackTask {

	private final Handler handler;
	private final int page;
	private final int userId;
	/**
	 * Written by doWork and read by onSuccess; it stays null if doWork throws before the
	 * assignment.
	 */
	private HashMap<String, Object> result;
	public PrivateLetterTask(Context context, int page, int userId, Handler handler) {
		super(context, false);
		this.handler = handler;
		this.page = page;
		this.userId = userId;
	}

	@Override
	protected void doWork() throws Exception {
		DataJson dataJson = new DataJson(context);
		dataJson.setPageTarget(page, userId);
		// The request gets a null handler rather than the task's handler. In this class the task's
		// handler is used only by onSuccess to post the stored map.
		result = new BBSNavigationThreadsRequest(context, "GetBBSThreadsByMemberId", dataJson.toParams(), null).getResultMap();
	}

	@Override
	protected void onSuccess() {
		postToHandler(handler, CODE_6, result);
	}
}
