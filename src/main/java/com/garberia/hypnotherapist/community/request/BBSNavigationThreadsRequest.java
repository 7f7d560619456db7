/*
 * Turns a navigation-bar thread listing into results for the base loader. The total_number from
 * "data" goes to the handler with code 10102 and into resultMap as "total". Each "threads" element
 * is appended to the inherited dataList as a ForumThread, and that list is stored as "list".
 */
package com.garberia.hypnotherapist.community.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.garberia.hypnotherapist.community.bbsservice.BaseBbsLoader;
import com.garberia.hypnotherapist.community.entity.ForumThread;

public class BBSNavigationThreadsRequest extends BaseBbsLoader<ForumThread>
{
	public BBSNavigationThreadsRequest(Context context, String action,
			HashMap<String, Object> param, Handler handler)
	{
		super(context, action, param, handler);
	}

	@Override
	protected void parseResponse(JSONObject temp)
	{
		if (temp != null)
			Log.v("GetBBSThreadByNavigationBarId", "temp::" + temp);
		try
		{
			JSONObject object = temp.getJSONObject("data");
			// The total is posted before the threads are read, so the handler still gets the count
			// if a later key is missing and a JSONException stops parsing.
			this.postResult(handler, 10102,
					String.valueOf(object.getInt("total_number")));
			resultMap.put("total", object.getInt("total_number"));
			JSONArray jsonArray = object.getJSONArray("threads");
			if (jsonArray != null && jsonArray.length() > 0)
			{
				for (int i = 0; i < jsonArray.length(); i++)
				{
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					ForumThread item = ForumThread.fromJson(jsonObject);
					dataList.add(item);
				}
				// This sits inside the non-empty branch, so an empty "threads" array leaves
				// dataList as it was and posts no code 0.
				this.postResult(handler, 0, null);
			}
			resultMap.put("list", dataList);
		} catch (OutOfMemoryError e)
		{
			e.printStackTrace();
			System.gc();
		} catch (JSONException e)
		{
			e.printStackTrace();
			Log.e("LoadBBSServiceJsonUtil", action + "-发现异常");
		}
	}
}
