/*
 * Loads one member's profile through GetBBSMemberInfo as a CallbackTask. An anonymous
 * BaseBbsLoader subclass parses the reply's data object with UserInfo.parseUser. doWork keeps the
 * item from getDataItem, and onSuccess posts it to the handler with CODE_5 only when one was
 * parsed.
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
 * Loads the member shown on the personal homepage; the handler gets the member with code 201515.
 */
public class UserThreadsTask extends CallbackTask {

	private final Handler handler;
	private final int userId;
	private UserInfo userInfo;
	public UserThreadsTask(Context context, int userId, Handler handler) {
		super(context, false);
		this.handler = handler;
		this.userId = userId;
	}

	@Override
	protected void doWork() throws Exception {
		DataJson dataJson = new DataJson(context);
		dataJson.setMember(userId);
		// The anonymous subclass supplies only the parsing; requesting and holding dataItem are
		// left to BaseBbsLoader.
		userInfo = new BaseBbsLoader<UserInfo>(context, "GetBBSMemberInfo", dataJson.toParams(), handler) {
			@Override
			protected void parseResponse(JSONObject jsonObject) {
				try {
					// Any exception, such as a missing data object, is printed and leaves dataItem
					// unassigned.
					dataItem = UserInfo.parseUser(jsonObject.getJSONObject("data"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.getDataItem();
	}

	@Override
	protected void onSuccess() {
		// When no member was obtained, nothing is posted, so the handler never receives a null
		// member.
		if (userInfo != null) {
			postToHandler(handler, CODE_5, userInfo);
		}
	}
}
