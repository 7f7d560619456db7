/*
 * Parses the sub-replies of a review. The "data" object's total_number goes to the handler with
 * code 10102 and is stored as "total". Each "subreviews" element becomes a Subreview appended to
 * the inherited dataList, which is exposed under "list".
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
import com.garberia.hypnotherapist.community.entity.Subreview;

public class BBSSubReviewsRequest extends BaseBbsLoader<Subreview>
{
	public BBSSubReviewsRequest(Context context, String action,
			HashMap<String, Object> param, Handler handler)
	{
		super(context, action, param, handler);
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
			// Here the empty message 0 goes straight to the handler before any sub-review is
			// parsed, so a receiver that reacts to it may still find dataList empty.
			handler.sendEmptyMessage(0);
			resultMap.put("total", object.getInt("total_number"));
			// The "subreviews" key is optional; when it is absent, "list" is still set to the
			// current dataList.
			if (object.has("subreviews"))
			{
				JSONArray jsonArray = object.getJSONArray("subreviews");
				if (jsonArray != null && jsonArray.length() > 0)
				{
					for (int i = 0; i < jsonArray.length(); i++)
					{
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						Subreview item = Subreview.fromJson(jsonObject);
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
