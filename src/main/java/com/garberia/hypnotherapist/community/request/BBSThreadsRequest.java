/*
 * Parses a forum's thread page into values shared through the inherited resultMap: the total, the
 * viewer's "role" string, an optional "stick" list, and the regular threads appended to dataList.
 * Every regular thread is stamped with that same role. Code 10102 carries the total. Code 0 is
 * posted after both lists are built, even when "threads" is empty.
 */
package com.garberia.hypnotherapist.community.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.garberia.hypnotherapist.community.bbsservice.BaseBbsLoader;
import com.garberia.hypnotherapist.community.entity.ForumThread;

public class BBSThreadsRequest extends BaseBbsLoader<ForumThread>
{

	public BBSThreadsRequest(Context context, String action,
			HashMap<String, Object> param, Handler handler)
	{
		super(context, action, param, handler);
	}

	@Override
	protected void parseResponse(JSONObject temp)
	{
		if (temp != null)
			Log.v("GetBBSThreadsByForumId", "temp::" + temp.toString());
		try
		{
			JSONObject object = temp.getJSONObject("data");
			this.postResult(handler, 10102,
					String.valueOf(object.getInt("total_number")));
			resultMap.put("total", object.getInt("total_number"));
			// getString throws when "role" is absent, so such a response stores no "list" and
			// posts no code 0.
			resultMap.put("role", object.getString("role"));

			if (object.has("stick"))
			{
				JSONArray jsonArraystick = object.getJSONArray("stick");
				// Pinned threads go into a fresh list instead of dataList, so they stay apart from
				// the paged threads. "stick" is put only when the key exists, possibly as an empty
				// list.
				List<ForumThread> stickList = new ArrayList<ForumThread>();
				if (jsonArraystick != null && jsonArraystick.length() > 0)
				{
					for (int i = 0; i < jsonArraystick.length(); i++)
					{
						JSONObject jsonObject = jsonArraystick.getJSONObject(i);
						ForumThread item = ForumThread.fromJson(jsonObject);
						stickList.add(item);
					}
				}
				resultMap.put("stick", stickList);
			}

			JSONArray jsonArray = object.getJSONArray("threads");
			if (jsonArray != null && jsonArray.length() > 0)
			{
				for (int i = 0; i < jsonArray.length(); i++)
				{
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					ForumThread item = ForumThread.fromJson(jsonObject);
					// Each item gets the same role string that was stored under "role" above.
					item.setRole(object.getString("role"));
					dataList.add(item);
				}
			}
			this.postResult(handler, 0, null);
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
