/*
 * Treats any parsed response as a deleted thread: it posts code 0 with a success message, then
 * sets the finished flag that ThreadDeleteTask reads.
 */
package com.garberia.hypnotherapist.community.request;

import android.content.Context;
import android.os.Handler;

import com.garberia.hypnotherapist.community.bbsservice.BaseBbsLoader;

import java.util.HashMap;

import org.json.JSONObject;

public class DeleteThreadRequest extends BaseBbsLoader<Object> {

	public DeleteThreadRequest(Context context, String action,
			HashMap<String, Object> params, Handler handler) {
		super(context, action, params, handler);

	}

	@Override
	protected void parseResponse(JSONObject jsonObject) {

		postResult(handler, 0, "删除话题成功");
		finished = true;

	}
}
