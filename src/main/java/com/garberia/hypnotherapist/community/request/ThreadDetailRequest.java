/*
 * Parses a single thread's detail into the inherited dataItem by applying ForumThread.fromJson to
 * the "data" object, then posts code 0 to the handler. Because the post comes after the
 * assignment, a receiver handling code 0 can read dataItem. A JSONException skips both steps.
 */
package com.garberia.hypnotherapist.community.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.garberia.hypnotherapist.community.bbsservice.BaseBbsLoader;
import com.garberia.hypnotherapist.community.entity.ForumThread;

public class ThreadDetailRequest extends BaseBbsLoader<ForumThread>
{
	public ThreadDetailRequest(Context context, String action,
			HashMap<String, Object> param, Handler handler)
	{
		super(context, action, param, handler);
	}

	@Override
	protected void parseResponse(JSONObject temp)
	{
		try
		{
			JSONObject object = temp.getJSONObject("data");
			if (object != null)
			{
				dataItem = ForumThread.fromJson(object);
			}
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
