/*
 * Reads the is_news flag from the response's data object into the inherited finished field. Here
 * isFinished() therefore reports whether new messages exist, not whether the call completed.
 */
package com.garberia.hypnotherapist.community.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.hypnotherapist.community.bbsservice.BaseBbsLoader;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class IsNewMessageRequest extends BaseBbsLoader<Object> {

	public IsNewMessageRequest(Context context, String action,
			HashMap<String, Object> params, Handler handler) {
		super(context, action, params, handler);

	}

	@Override
	protected void parseResponse(JSONObject dataJson) {

		try {

			JSONObject json = dataJson.getJSONObject("data");
			// optBoolean gives false when is_news is absent; a reply without a data object throws
			// before this and leaves finished as it was.
			finished = json.optBoolean("is_news", false);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			System.gc();
		} catch (final JSONException e) {
			e.printStackTrace();
			Log.e("LoadBBSServiceJsonUtil", action + "-发现异常");

		}

	}

}
