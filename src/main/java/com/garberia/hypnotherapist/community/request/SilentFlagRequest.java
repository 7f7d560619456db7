/*
 * Drops the handler argument and hands null to the base instead. A parsed response only sets
 * finished, and the body is never read.
 */
package com.garberia.hypnotherapist.community.request;

import android.content.Context;
import android.os.Handler;

import com.garberia.hypnotherapist.community.bbsservice.BaseBbsLoader;

import java.util.HashMap;

import org.json.JSONObject;

public class SilentFlagRequest extends BaseBbsLoader<Object> {

	public SilentFlagRequest(Context context, String action,
			HashMap<String, Object> params, Handler handler) {
		super(context, action, params, null);

	}

	@Override
	protected void parseResponse(JSONObject jsonObject) {
		
		finished = true;
	}
}
