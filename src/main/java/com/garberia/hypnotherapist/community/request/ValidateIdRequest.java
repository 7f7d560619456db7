/*
 * Sets finished only when the response's data object carries a positive id, so isFinished()
 * reports whether the server returned a usable identifier.
 */
package com.garberia.hypnotherapist.community.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.hypnotherapist.community.bbsservice.BaseBbsLoader;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidateIdRequest extends BaseBbsLoader<Object> {

	public ValidateIdRequest(Context context, String action,
			HashMap<String, Object> params, Handler handler) {
		super(context, action, params, handler);

	}

	@Override
	protected void parseResponse(JSONObject dataJson) {

		try {

			JSONObject json = dataJson.getJSONObject("data");
			// optInt gives 0 for a missing or non-numeric id, so {} or {"id":0} leave finished
			// unset while {"id":42} sets it.
			if(json.optInt("id") > 0) {
				finished = true;
			}

		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			System.gc();
		} catch (final JSONException e) {
			e.printStackTrace();
			Log.e("LoadBBSServiceJsonUtil", action + "-发现异常");

		}

	}
}
