/*
 * Sets finished for any parsed response and reads nothing from it, so callers learn only that a
 * reply arrived and was parsed.
 */
package com.garberia.hypnotherapist.community.request;

import android.content.Context;
import android.os.Handler;

import com.garberia.hypnotherapist.community.bbsservice.BaseBbsLoader;

import java.util.HashMap;

import org.json.JSONObject;

public class SuccessFlagRequest extends BaseBbsLoader<Object> {

	public SuccessFlagRequest(Context context, String action,
			HashMap<String, Object> params, Handler handler) {
		super(context, action, params, handler);

	}

	@Override
	protected void parseResponse(JSONObject jsonObject) {
		
		finished = true;
	}
}
