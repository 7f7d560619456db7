/*
 * Offers two ways to fetch forum data. loadBbsHomeInfo hands the GetBBSHomeInfo request to a
 * background HomeInfoTask and returns at once. loadBbsForumInfo calls GetBBSForumInfo on the
 * caller's thread and returns a map with the forum list and total. Both report progress and errors
 * to a Handler through postResult.
 */
package com.garberia.hypnotherapist.community.bbsservice;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.community.entity.DataJson;
import com.garberia.hypnotherapist.community.entity.ForumInfo;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;
import com.garberia.hypnotherapist.util.task.TaskExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BbsServiceUtil {

	/**
	 * Set by HomeInfoTask.run from the application context; null until a home-info task has
	 * started.
	 */
	Config config;

	public void postResult(Handler handler, int code, String message) {
		Message msg = Message.obtain();
		msg.what = code;
		msg.obj = message;
		if (handler != null) {
			handler.sendMessage(msg);
		}
	}

	public void postResult(Handler handler, int code, Object object) {
		Message msg = Message.obtain();
		msg.what = code;
		msg.obj = object;
		if (handler != null) {
			handler.sendMessage(msg);
		}
	}

	public HashMap<String, Object> buildDataJsonParams(
			HashMap<String, Object> params) {
		final String json = new JSONObject(params).toString();
		HashMap<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("dataJson", json);
		Log.d("test", "dataMap::" + dataMap.keySet());
		return dataMap;
	}

	public void loadBbsHomeInfo(Context context, Handler handler) {
		try {
			if (NetworkUtil.isNetworkAvailable(context)) {
				TaskExecutor.execute(new HomeInfoTask(this, context, handler));
			} else {
				// No network gives code 3001 here, where loadBbsForumInfo uses 3000.
				postResult(handler, 3001, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("LoadBBSServiceJsonUtil", "GetBBSHomeInfo--发现异常");
		}
	}

	/**
	 * Blocks until the reply is handled. index is zero-based and goes to DataJson as index + 1, so
	 * index 0 asks for 1.
	 */
	public HashMap<String, Object> loadBbsForumInfo(Context context,
			Handler handler, int index, int size) {
		String responseResult = null;
		HashMap<String, Object> resultMap = new HashMap<String, Object>();
		List<ForumInfo> list = new ArrayList<ForumInfo>();
		resultMap.put("list", list);
		// -1 marks a total that was never read. It stays so on a missing network, an empty reply,
		// a nonzero err_code, or a JSON error before total_number.
		resultMap.put("total", -1);
		if (NetworkUtil.isNetworkAvailable(context)) {
			DataJson dataJson = new DataJson(context, index + 1, size);
			responseResult = WebServiceClient.requestServer("GetBBSForumInfo",
					buildDataJsonParams(dataJson.toParams()));
			Log.v("tkz", "GetBBSForumInfo::" + responseResult);
			// An empty reply posts nothing and returns the default map.
			if (responseResult != null) {
				try {
					JSONObject jsonObject = new JSONObject(responseResult);
					int resultCode = jsonObject.getInt("err_code");
					String message = jsonObject.getString("msg");
					if (resultCode == 0) {
						JSONObject data = jsonObject.getJSONObject("data");
						// 10102 with the total as a string is posted before the forums are parsed,
						// so it arrives even if parsing later fails.
						postResult(handler, 10102,
								String.valueOf(data.getInt("total_number")));
						resultMap.put("total",
								data.getInt("total_number"));
						JSONArray jsonArray = data.getJSONArray("forums");
						// getJSONArray throws on a missing key rather than returning null. A forum
						// that fails to parse leaves the earlier ones in list and skips the 0
						// message. Code 0 is posted only for a non-empty array.
						if (jsonArray != null && jsonArray.length() > 0) {
							for (int i = 0; i < jsonArray.length(); i++) {
								ForumInfo forumInfo = ForumInfo
										.fromJson(jsonArray.getJSONObject(i));
								list.add(forumInfo);
							}
							postResult(handler, 0, null);
						}
						resultMap.put("list", list);
					} else {
						postResult(handler, resultCode, message);
					}
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
					System.gc();
				} catch (JSONException e) {
					e.printStackTrace();
					Log.e("LoadBBSServiceJsonUtil",
							"GetBBSForumInfo-json-发现异常");
				}
			}
		} else {
			postResult(handler, 3000, null);
		}
		return resultMap;
	}
}
