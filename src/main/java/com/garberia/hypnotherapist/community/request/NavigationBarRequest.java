/*
 * Parses the home navigation bar. The "navigation_bar" array inside "data" is cached raw through
 * AppPreferences, then each element is appended to the inherited dataList as a NavigationBar.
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
import com.garberia.hypnotherapist.community.entity.NavigationBar;
import com.garberia.hypnotherapist.util.data.AppPreferences;

public class NavigationBarRequest extends BaseBbsLoader<NavigationBar>
{
	public NavigationBarRequest(Context context, String action,
			HashMap<String, Object> param, Handler handler)
	{
		super(context, action, param, handler);
	}

	@Override
	protected void parseResponse(JSONObject temp)
	{
		if (temp != null)
			Log.v("GetBBSHomeNavigationBar", "temp::" + temp.toString());
		try
		{
			JSONArray jsonArray = temp.getJSONObject("data").getJSONArray(
					"navigation_bar");
			// The cache is written before the emptiness check, so an empty array is stored as
			// well.
			AppPreferences.setBBSHomeNavigationBar(context, jsonArray
					.toString());
			if (jsonArray != null && jsonArray.length() > 0)
			{
				for (int i = 0; i < jsonArray.length(); i++)
				{
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					NavigationBar item = NavigationBar.fromJson(jsonObject);
					dataList.add(item);
				}
				// Code 0 is posted only when at least one entry was parsed; an empty bar posts no
				// message from here.
				this.postResult(handler, 0, null);
			}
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
