/*
 * Loads one thread's details by id and hands them to the caller. doWork runs ThreadDetailRequest
 * with the thread id and keeps its dataItem. onSuccess posts a non-null result to the handler.
 */
package com.garberia.hypnotherapist.community.task;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.hypnotherapist.community.entity.DataJson;
import com.garberia.hypnotherapist.community.entity.ForumThread;
import com.garberia.hypnotherapist.community.request.ThreadDetailRequest;
import com.garberia.hypnotherapist.util.asynctask.CallbackTask;

public class GetThreadInfoTask extends CallbackTask {
	private ForumThread thread;
	private Handler handler;
	private int threadId;

	public GetThreadInfoTask(Context context, int threadId, Handler handler) {
		super(context, false);
		this.handler = handler;
		this.threadId = threadId;
	}

	/**
	 * Adds nothing to the base pre-execute step.
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void doWork() throws Exception {
		DataJson dj = new DataJson(context, threadId);
		ThreadDetailRequest request = new ThreadDetailRequest(context,
				"GetThreadInfoById", dj.toParams(), handler);

		thread = request.getDataItem();
		Log.d("tkz", "dto:::::::::::::::::::" + thread);

	}

	@Override
	protected void onSuccess() {
		if (thread != null) {
			// Code 201514 carries the loaded ForumThread; nothing is posted when the request
			// produced no item.
			postToHandler(handler, 201514, thread);
		}

	}
}
