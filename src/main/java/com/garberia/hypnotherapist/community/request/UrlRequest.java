/*
 * Extracts one URL from a response: the "url" field of the "data" object is stored in the
 * inherited dataString, and no handler message is posted.
 */
package com.garberia.hypnotherapist.community.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.garberia.hypnotherapist.community.bbsservice.BaseBbsLoader;

public class UrlRequest extends BaseBbsLoader<Object>
{

	public UrlRequest(Context context, String action,
			HashMap<String, Object> param, Handler handler)
	{
		super(context, action, param, handler);
	}

	@Override
	protected void parseResponse(JSONObject temp)
	{
		try
		{
			// optString gives a default instead of throwing when "url" is missing, while a missing
			// "data" object throws and leaves dataString unchanged.
			dataString = temp.getJSONObject("data").optString("url");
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
