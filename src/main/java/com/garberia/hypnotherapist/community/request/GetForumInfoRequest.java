/*
 * Loads a single forum's details. The response's data object becomes the inherited dataItem
 * through ForumInfo.fromJson. A parse failure of either kind posts code 2 with a data-error
 * message instead.
 */
package com.garberia.hypnotherapist.community.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.hypnotherapist.community.entity.ForumInfo;
import com.garberia.hypnotherapist.community.bbsservice.BaseBbsLoader;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetForumInfoRequest extends BaseBbsLoader<ForumInfo> {
	
	/**
	 * Message code that ForumLoadTask uses when it forwards the loaded ForumInfo to its handler.
	 */
	public final static int FORUM_INFO_WHAT = 20151124;
	
	public GetForumInfoRequest(Context context, String action,
			HashMap<String, Object> params, Handler handler) {
		super(context, action, params, handler);

	}

	@Override
	protected void parseResponse(JSONObject dataJson) {

		try {

			Log.d("GetBBSForumInfo", "temp::" + dataJson.toString());

			JSONObject json = dataJson.getJSONObject("data");
			dataItem = ForumInfo.fromJson(json);

		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			System.gc();

			// The error is posted after the collection request; dataItem keeps whatever value it
			// had before parsing.
			postResult(handler, 2, "数据异常");
		} catch (final JSONException e) {
			e.printStackTrace();
			postResult(handler, 2, "数据异常");
			Log.e("LoadBBSServiceJsonUtil", action + "-发现异常");

		}

	}
}
