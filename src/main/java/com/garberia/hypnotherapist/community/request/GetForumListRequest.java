/*
 * Parses a forum list response into the inherited dataList and resultMap. It posts total_number as
 * text under code 10102 before it reads the forums array.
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

public class GetForumListRequest extends BaseBbsLoader<ForumInfo> {

	public GetForumListRequest(Context context, String action,
			HashMap<String, Object> params, Handler handler) {
		super(context, action, params, handler);

	}

	@Override
	protected void parseResponse(JSONObject dataJson) {

		try {

			Log.d("GetBBSForumInfo", "temp::" + dataJson.toString());

			JSONObject json = dataJson.getJSONObject("data");
			
			postResult(handler, 10102, String.valueOf(json.getInt("total_number")));
			
			resultMap.put("total", json.getInt("total_number"));
			
			JSONArray threadsArray = json.getJSONArray("forums");
			// Code 0 is posted only when at least one forum was added; an empty array sends
			// nothing after the 10102 total message.
			if (threadsArray != null && threadsArray.length() > 0) {
				for (int i = 0; i < threadsArray.length(); i++) {
					dataList.add(ForumInfo.fromJson(threadsArray
							.getJSONObject(i)));
				}
				postResult(handler, 0, null); // 回调
			}
			
			// The list is stored even when empty; a JSONException before this line skips it, and
			// skips "total" too if total_number could not be read.
			resultMap.put("list", dataList);

		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			System.gc();
		} catch (final JSONException e) {
			e.printStackTrace();
			// Failures are logged under the action name and swallowed without any handler message.
			Log.e("LoadBBSServiceJsonUtil", action + "-发现异常");

		}

	}
}
