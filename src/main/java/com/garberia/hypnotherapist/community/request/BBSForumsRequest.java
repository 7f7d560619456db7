/*
 * Parses a forum list response. It reads the data object and reports total_number to the handler
 * and to resultMap under "total". It then fills the inherited dataList with one ForumInfo per
 * element of the forums array and stores that list under "list".
 */
package com.garberia.hypnotherapist.community.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.hypnotherapist.community.entity.ForumInfo;
import com.garberia.hypnotherapist.community.bbsservice.BaseBbsLoader;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BBSForumsRequest extends BaseBbsLoader<ForumInfo> {

	public BBSForumsRequest(Context context, String action,
			HashMap<String, Object> params, Handler handler) {
		super(context, action, params, handler);

	}

	@Override
	protected void parseResponse(JSONObject dataJson) {

		try {

			Log.d("GetBBSForumInfo", "temp::" + dataJson.toString());

			JSONObject json = dataJson.getJSONObject("data");

			// The total is posted as text under code 10102 before any forum is parsed, so the
			// handler gets the count even if reading the array later throws.
			postResult(handler, 10102,
					String.valueOf(json.getInt("total_number")));

			resultMap.put("total", json.getInt("total_number"));
			JSONArray threadsArray = json.getJSONArray("forums");
			// Both branches post code 0 with no payload, so the handler is told parsing ended
			// whether the array held entries or was empty.
			if (threadsArray != null && threadsArray.length() > 0) {
				for (int i = 0; i < threadsArray.length(); i++) {
					dataList.add(ForumInfo.fromJson(threadsArray
							.getJSONObject(i)));
				}
				postResult(handler, 0, null); // 回调
			} else {
				postResult(handler, 0, null);
			}

			// Reached only without a JSONException; if forums is missing, "total" has already been
			// stored but "list" is not.
			resultMap.put("list", dataList);

		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			// Both failures are logged and swallowed, with a collection requested on
			// out-of-memory; neither catch posts to the handler or sets finished.
			System.gc();
		} catch (final JSONException e) {
			e.printStackTrace();
			Log.e("LoadBBSServiceJsonUtil", action + "-发现异常");

		}

	}
}
