/*
 * Posts code 0 with one shared success message for delete, pin, recommend, highlight and default
 * actions. This override does not set finished.
 */
package com.garberia.hypnotherapist.community.request;

import android.content.Context;
import android.os.Handler;

import com.garberia.hypnotherapist.community.bbsservice.BaseBbsLoader;

import java.util.HashMap;

import org.json.JSONObject;

public class DeleteThreadsRequest extends BaseBbsLoader<Object> {

	public DeleteThreadsRequest(Context context, String action,
			HashMap<String, Object> params, Handler handler) {
		super(context, action, params, handler);

	}

	@Override
	protected void parseResponse(JSONObject jsonObject) {
		
		postResult(handler, 0, "删除、置顶、推荐、精华、默认成功");
	}
}
