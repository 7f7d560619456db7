/*
 * Turns the reply to a message-center action into MessageCenterItem rows appended to dataList. The
 * reply's data.total_number is recorded as "total" in the result map.
 */
package com.garberia.hypnotherapist.message.request;

import android.content.Context;
import android.os.Handler;

import com.garberia.hypnotherapist.community.bbsservice.BaseBbsLoader;
import com.garberia.hypnotherapist.message.entity.MessageCenterItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Loads the message center rows: data.list of the answer.
 */
public class MessageCenterRequest extends BaseBbsLoader<MessageCenterItem> {

	public MessageCenterRequest(Context context, String action, HashMap<String, Object> params, Handler handler) {
		super(context, action, params, handler);
	}

	@Override
	protected void parseResponse(JSONObject jsonObject) {
		try {
			JSONObject data = jsonObject.getJSONObject("data");
			JSONArray list = data.getJSONArray("list");
			for (int i = 0; i < list.length(); i++) {
				dataList.add(MessageCenterItem.fromJson(list.getJSONObject(i)));
			}
			// total_number defaults to 0 when absent; only a missing data object, a missing list
			// or a non-object entry throws.
			resultMap.put("total", data.optInt("total_number"));
			// A parse failure is only printed, so finished stays false and the rows parsed up to
			// that point remain in dataList.
			finished = true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
