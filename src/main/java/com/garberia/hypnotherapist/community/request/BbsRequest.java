/*
 * Parses the reviews of a thread. total_number goes to the handler with code 10102 and is kept
 * under "total". Each "reviews" element becomes a Review appended to the inherited dataList,
 * stored under "list". No code 0 message is posted here.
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
import com.garberia.hypnotherapist.community.entity.Review;

public class BbsRequest extends BaseBbsLoader<Review>
{
	public BbsRequest(Context context, String action,
			HashMap<String, Object> param, Handler handler)
	{
		super(context, action, param, handler);
		// Logs the parameters as shaped by the inherited buildDataJsonParams, using the same map
		// that was passed to the base constructor.
		Log.d("tkz", "reMap(param)::" + buildDataJsonParams(param).toString());
	}

	@Override
	protected void parseResponse(JSONObject temp)
	{
		if (temp != null)
			Log.v("GetBBSReviewsByThreadId", "temp::" + temp.toString());
		try
		{
			JSONObject object = temp.getJSONObject("data");
			this.postResult(handler, 10102,
					String.valueOf(object.getInt("total_number")));
			resultMap.put("total", object.getInt("total_number"));
			// The "reviews" key is optional; when it is absent, "list" still holds dataList with
			// whatever it already contained.
			if (object.has("reviews"))
			{
				JSONArray jsonArray = object.getJSONArray("reviews");
				if (jsonArray != null && jsonArray.length() > 0)
				{
					for (int i = 0; i < jsonArray.length(); i++)
					{
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						Review item = Review.fromJson(jsonObject);
						dataList.add(item);
					}
				}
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
