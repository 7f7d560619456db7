/*
 * Loads one forum's info by id and forwards it to the handler. doWork builds the parameters and
 * reads dataItem from GetForumInfoRequest. onSuccess posts that item under FORUM_INFO_WHAT.
 */
package com.garberia.hypnotherapist.community.task;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.hypnotherapist.community.entity.DataJson;
import com.garberia.hypnotherapist.community.entity.ForumInfo;
import com.garberia.hypnotherapist.community.request.GetForumInfoRequest;
import com.garberia.hypnotherapist.util.asynctask.CallbackTask;

public class ForumLoadTask extends CallbackTask {
	private Handler handler;
	private int forumId;
	private ForumInfo forumInfo;

	public ForumLoadTask(Context context, int forumId, Handler handler) {
		super(context, false);
		this.handler = handler;
		this.forumId = forumId;
	}

	
	@Override
	protected void doWork() throws Exception {

		DataJson dj = new DataJson(context);
		dj.setForumId(forumId);
		GetForumInfoRequest request = new GetForumInfoRequest(context,
				"GetBBSForumInfoById", dj.toParams(), handler);
		forumInfo = request.getDataItem();
	}

	@Override
	protected void onSuccess() {

		// A null item posts nothing from this task, although the request may already have posted
		// its own code 2 error to the same handler.
		if (forumInfo != null) {

			Log.e("listview", "onSucceed::GetBBSForumInfoById_SUCEED");

			postToHandler(handler, GetForumInfoRequest.FORUM_INFO_WHAT,
					forumInfo);

		}
	}

}
