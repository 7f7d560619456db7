/*
 * A Runnable that sends a like for a thread to the TaskLikeThread service and reports back on the
 * handler with plain Messages. run() packs the app id, member id, client key and thread id into a
 * JSON string under "dataJson" and calls WebServiceClient.requestServer. It then reads err_code,
 * msg and data from the reply. err_code 0 sends what 4018 with the data JSONObject. Any other
 * err_code becomes what itself, with msg as obj and 4018 in arg1 to mark which request it came
 * from.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 
 * TaskLikeThread ，点赞<br>
 */
class TaskLikeRequest implements Runnable {
	private final Context context;
	private final int threadId;
	private final Handler handler;

	TaskLikeRequest(Context context, int thread_id, Handler handler) {
		this.context = context;
		this.threadId = thread_id;
		this.handler = handler;
	}

	@Override
	public void run() {
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("app_id", AppConstants.APP_ID);
		dataMap.put("member_id", AppPreferences.getMemberId(context));
		dataMap.put("client_key", AppPreferences.getClientKey(context));
		dataMap.put("thread_id", threadId);
		// The fields are serialised to a string first, so the service receives one "dataJson"
		// parameter, not separate ones.
		JSONObject jsonObject = new JSONObject(dataMap);
		String paramJson = jsonObject.toString();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("dataJson", paramJson);

		// the client key is not written to the log
		Log.v("HypnotistWSUtil", new StringBuilder()
				.append("TaskLikeThread").append("::PARAMS::thread_id=")
				.append(threadId).toString());

		String resultStr = WebServiceClient.requestServer(
				"TaskLikeThread", params);

		// A null reply sends no message at all, so the handler cannot tell it from a request still
		// in progress.
		if (resultStr != null) {
			Log.v("HypnotistWSUtil", new StringBuilder()
					.append("TaskLikeThread")
					.append("::resultStr::").append(resultStr).toString());
			try {
				JSONObject jbonJsonObject = new JSONObject(resultStr);
				int err_code = jbonJsonObject.getInt("err_code");
				String msg = jbonJsonObject.getString("msg");
				Message msgObj = Message.obtain();
				if (handler != null) {
					if (err_code == 0) {
						JSONObject dataObject = jbonJsonObject
								.getJSONObject("data");
						Log.v("HypnotistWSUtil", new StringBuilder()
								.append("TaskLikeThread")
								.append("::jsonObj::")
								.append(dataObject.toString()).toString());
						msgObj.what = 4018;
						msgObj.obj = dataObject;
						handler.sendMessage(msgObj);
					} else {
						msgObj.what = err_code;
						msgObj.obj = msg;
						// For example, err_code 3 arrives as what 3 and arg1 4018, which separates
						// it from a success, where what is 4018 itself.
						msgObj.arg1 = 4018;
						handler.sendMessage(msgObj);
					}
				}
			} catch (Exception e) {
				// A parse failure, such as a missing err_code, msg or data key, is only printed,
				// and no message is sent.
				e.printStackTrace();
			}
		}
	}
}
