/*
 * Posts code 0 with a posting-success message to the handler for any parsed response. This
 * override reads no body and does not set finished.
 */
package com.garberia.hypnotherapist.community.request;

import android.content.Context;
import android.os.Handler;

import com.garberia.hypnotherapist.community.bbsservice.BaseBbsLoader;

import java.util.HashMap;

import org.json.JSONObject;

public class PostThreadRequest extends BaseBbsLoader<Object> {

	public PostThreadRequest(Context context, String action,
			HashMap<String, Object> params, Handler handler) {
		super(context, action, params, handler);

	}

	@Override
	 protected void parseResponse(JSONObject jsonObject) {
		
		postResult(handler, 0, "发帖成功");
		
	}
}
