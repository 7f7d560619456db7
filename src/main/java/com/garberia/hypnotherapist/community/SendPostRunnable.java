/*
 * Sends a new thread to the server's AddThread call and reports the outcome through
 * activity.showResult. It builds the request from the activity's post JSON, parses err_code, msg
 * and optional data, and records the new thread id on the activity and on its post.
 */
package com.garberia.hypnotherapist.community;

import android.util.Log;

import com.garberia.hypnotherapist.community.entity.DataJson;
import com.garberia.hypnotherapist.community.entity.ForumThread;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * @ClassName: SendPostRunnable
 * @Description: 发表文章任务
 */
class SendPostRunnable implements Runnable {

	final SendPostActivity activity;

	SendPostRunnable(SendPostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			HashMap<String, Object> params = new HashMap<String, Object>();
			// activity.post is replaced before the JSON is built and later receives the new id;
			// SendPostFinishRunnable returns this object to the caller.
			activity.post = new ForumThread();
			String json = activity.buildPostJson();
			params.put("dataJson", json);
			String result = WebServiceClient.requestServer(
					"AddThread", params);
			Log.e("tkz", "jsonjson1" + result);
			if (result != null) {
				JSONObject jsonObject = new JSONObject(result);
				@SuppressWarnings("unused")
				int ret = jsonObject.getInt("ret");
				int err_code = jsonObject.getInt("err_code");
				String msg = jsonObject.getString("msg");
				String obj = null;
				// When data is present, its id becomes both newThreadId and the post's id, and the
				// anonymity flag is copied; without data, newThreadId is 0.
				if (jsonObject.has("data")) {
					obj = jsonObject.getString("data");
					JSONObject object = new JSONObject(obj);
					activity.newThreadId = object.getInt("id");
					Log.v("tkz", "帖子的Id::");
					activity.post.setId(object.getInt("id"));
					activity.post.setAnonymity(activity.isAnonymous);
				} else {
					activity.newThreadId = 0;
				}
				// err_code and the server's msg pass straight to showResult, which decides the
				// feedback.
				activity.showResult(err_code, msg);
			}else {
				// Code 2000 means no reply from the server; code 1 below means a parse or network
				// exception, or a picture that failed to upload.
				activity.showResult(2000, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, including malformed JSON or a missing key, ends in showResult(1,
			// null).
			activity.showResult(1, null);
		}
	}
}
