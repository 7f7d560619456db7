/*
 * Treats any parsed response as a successful quit: it sets finished first, then posts code 0 with
 * a quit-success message to the handler.
 */
package com.garberia.hypnotherapist.community.request;

import android.content.Context;
import android.os.Handler;

import com.garberia.hypnotherapist.community.bbsservice.BaseBbsLoader;

import java.util.HashMap;

import org.json.JSONObject;

public class QuitForumRequest extends BaseBbsLoader<Object> {

	public QuitForumRequest(Context context, String action,
			HashMap<String, Object> params, Handler handler) {
		super(context, action, params, handler);

	}

	@Override
	protected void parseResponse(JSONObject jsonObject) {
		finished = true;
		postResult(handler, 0, "退出成功");
	}
}
