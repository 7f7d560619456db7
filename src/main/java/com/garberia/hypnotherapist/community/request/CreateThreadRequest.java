/*
 * Parses the reply to a create call built with an extra base argument of 2. It stores the id from
 * the data object in the inherited total and marks the request finished.
 */
package com.garberia.hypnotherapist.community.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.hypnotherapist.community.bbsservice.BaseBbsLoader;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateThreadRequest extends BaseBbsLoader<Object> {

	public CreateThreadRequest(Context context, String action,
			HashMap<String, Object> params, Handler handler) {
		super(context, action, params, handler, 2);

	}

	@Override
	protected void parseResponse(JSONObject dataJson) {

		try {

			JSONObject json = dataJson.getJSONObject("data");
			// optInt yields 0 when id is absent or not numeric, so a data object of {} still
			// finishes, with total 0.
			total = json.optInt("id");

			// Set only after data was found; a reply without a data object throws first and leaves
			// finished untouched.
			finished = true;

		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			System.gc();
		} catch (final JSONException e) {
			e.printStackTrace();
			Log.e("LoadBBSServiceJsonUtil", action + "-发现异常");

		}

	}
}
