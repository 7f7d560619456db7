/*
 * Parses a single review's detail: the whole "data" object is converted with Review.fromJson and
 * stored in the inherited dataItem. No handler message is posted here, and a JSONException leaves
 * dataItem unchanged.
 */
package com.garberia.hypnotherapist.community.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.garberia.hypnotherapist.community.bbsservice.BaseBbsLoader;
import com.garberia.hypnotherapist.community.entity.Review;

public class ReviewDetailRequest extends BaseBbsLoader<Review>
{
	public ReviewDetailRequest(Context context, String action,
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
				dataItem = Review.fromJson(object);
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
