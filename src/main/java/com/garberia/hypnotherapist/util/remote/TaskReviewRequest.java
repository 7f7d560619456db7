/*
 * A Runnable that asks the TaskReviewThread service for a thread and delivers the reply to the
 * handler. run() puts the app id, member id, client key and thread id into a JSON string under
 * "dataJson", sends it, and parses err_code, msg and data. err_code 0 sends what 4019 with the
 * data JSONObject. Any other err_code is sent as what, with msg as obj.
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
 * TaskReviewThread , 评论<br>
 */
class TaskReviewRequest implements Runnable {
	private final Context context;
	private final int threadId;
	private final Handler handler;

	TaskReviewRequest(Context context, int threadId, Handler handler) {
		this.context = context;
		this.threadId = threadId;
		this.handler = handler;
	}

	@Override
	public void run() {
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("app_id", AppConstants.APP_ID);
		dataMap.put("member_id", AppPreferences.getMemberId(context));
		dataMap.put("client_key", AppPreferences.getClientKey(context));
		dataMap.put("thread_id", threadId);
		JSONObject jsonObject = new JSONObject(dataMap);
		String paramJson = jsonObject.toString();
		Map<String, Object> params = new HashMap<String, Object>();
		// The service receives one "dataJson" parameter holding the serialised fields, not the
		// fields as separate parameters.
		params.put("dataJson", paramJson);

		// the client key is not written to the log
		Log.v("HypnotistWSUtil", new StringBuilder()
				.append("TaskReviewThread").append("::PARAMS::thread_id=")
				.append(threadId).toString());

		String resultStr = WebServiceClient.requestServer(
				"TaskReviewThread", params);

		// When the reply is null, nothing is sent to the handler.
		if (resultStr != null) {
			Log.v("HypnotistWSUtil", new StringBuilder()
					.append("TaskReviewThread")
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
								.append("TaskReviewThread")
								.append("::jsonObj::")
								.append(dataObject.toString()).toString());
						msgObj.what = 4019;
						msgObj.obj = dataObject;
						handler.sendMessage(msgObj);
					} else {
						msgObj.what = err_code;
						msgObj.obj = msg;
						// Unlike the like request, no arg1 marks where this came from, so the
						// receiver sees only the raw error code in what.
						handler.sendMessage(msgObj);
					}
				}
			} catch (Exception e) {
				// A malformed reply or a missing key is only printed, and the handler gets no
				// message.
				e.printStackTrace();
			}
		}
	}
}
