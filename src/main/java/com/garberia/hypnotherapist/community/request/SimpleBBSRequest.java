/*
 * Marks the request finished on any parsed response without reading the body, leaving isFinished()
 * as the only result for callers.
 */
package com.garberia.hypnotherapist.community.request;

import android.content.Context;
import android.os.Handler;

import com.garberia.hypnotherapist.community.bbsservice.BaseBbsLoader;

import java.util.HashMap;

import org.json.JSONObject;

public class SimpleBBSRequest extends BaseBbsLoader<Object> {

	public SimpleBBSRequest(Context context, String action,
			HashMap<String, Object> params, Handler handler) {
		super(context, action, params, handler);

	}

	@Override
	protected void parseResponse(JSONObject jsonObject) {

		finished = true;

	}
}
