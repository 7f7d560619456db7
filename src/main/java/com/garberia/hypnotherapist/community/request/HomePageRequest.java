/*
 * Parses the community home page into one ForumHome, held in the inherited dataItem. The "data"
 * object supplies three arrays: "ad" becomes Ad sections, while "recommend_forums" and "my_forums"
 * become ForumInfo lists, with the latter marked as joined. All three are cached through
 * AppPreferences before the handler gets code 0. A receiver can therefore read either the item or
 * the cached JSON.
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
import com.garberia.hypnotherapist.community.entity.Ad;
import com.garberia.hypnotherapist.community.entity.ForumHome;
import com.garberia.hypnotherapist.community.entity.ForumInfo;
import com.garberia.hypnotherapist.util.data.AppPreferences;

public class HomePageRequest extends BaseBbsLoader<ForumHome>
{

	public HomePageRequest(Context context, String action,
			HashMap<String, Object> param, Handler handler)
	{
		super(context, action, param, handler);
	}

	@Override
	protected void parseResponse(JSONObject temp)
	{
		try
		{
			Log.d("tkz", "temp::" + temp.toString());
			List<Ad> advertisColoms = new ArrayList<Ad>();
			List<ForumInfo> recommendForum = new ArrayList<ForumInfo>();
			List<ForumInfo> joined = new ArrayList<ForumInfo>();
			JSONObject data = temp.getJSONObject("data");
			JSONArray jsonArray = data.getJSONArray("ad");
			// The raw array is cached before its items are parsed, so the new cache is already
			// written even if a later element fails to parse.
			AppPreferences.setForumAdvertising(context, jsonArray.toString());
			if (jsonArray != null && jsonArray.length() > 0)
			{
				for (int i = 0; i < jsonArray.length(); i++)
				{
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					Ad item = Ad.fromJson(jsonObject);
					advertisColoms.add(item);
				}
			}
			// recommended forum
			jsonArray = data.getJSONArray("recommend_forums");
			AppPreferences.setRecommendedCircle(context, jsonArray.toString());
			if (jsonArray != null && jsonArray.length() > 0)
			{
				for (int i = 0; i < jsonArray.length(); i++)
				{
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					ForumInfo item = ForumInfo.fromJson(jsonObject);
					recommendForum.add(item);
				}
			}
			// joined forum
			jsonArray = data.getJSONArray("my_forums");
			if (jsonArray != null && jsonArray.length() > 0)
			{
				for (int i = 0; i < jsonArray.length(); i++)
				{
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					ForumInfo item = ForumInfo.fromJson(jsonObject);
					// Every entry from "my_forums" is flagged as joined, which lets one ForumInfo
					// type serve both the recommended and the joined lists.
					item.setJoin(true);
					joined.add(item);
				}
			}
			// Unlike the two caches above, joined forums are cached from re-serialized ForumInfo
			// objects rather than from the raw response array.
			JSONArray array = new JSONArray();
			for (ForumInfo f : joined)
				array.put(ForumInfo.toJson(f));
			AppPreferences.setMyCircle(context, array.toString());
			// dataItem is assigned only after all three arrays parse. A JSONException anywhere
			// leaves it unchanged and posts nothing.
			dataItem = new ForumHome();
			dataItem.setSections(advertisColoms);
			dataItem.setJoinedForums(joined);
			dataItem.setRecommendForums(recommendForum);
			this.postResult(handler, 0, null);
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
