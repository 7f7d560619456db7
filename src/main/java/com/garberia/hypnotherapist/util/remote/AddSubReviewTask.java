/*
 * Adds a reply under an existing review of a thread, addressed to targetMemberId, for the member
 * stored in Config. It runs on a worker thread and reports to the Handler. Success posts 6010, a
 * server refusal posts the server's err_code with its msg text, and a missing reply, a JSON error
 * or running out of memory while parsing posts 2000.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class AddSubReviewTask implements Runnable {
	final BbsServiceJsonUtil owner;
	private final String content;
	private final Handler handler;
	private final int reviewId;
	private final int targetMemberId;
	private final int threadId;
	private final Context context;

	AddSubReviewTask(BbsServiceJsonUtil bbsServiceJsonUtil, Context context,
			int threadId, int reviewId, int targetMemberId, String content,
			Handler handler) {
		owner = bbsServiceJsonUtil;
		this.context = context;
		this.threadId = threadId;
		this.reviewId = reviewId;
		this.targetMemberId = targetMemberId;
		this.content = content;
		this.handler = handler;
	}

	@Override
	public void run() {
		// Requires the Application object to be a Config. The cast result also replaces the
		// owner's shared config field before the client key and member id are read from it.
		owner.config = (Config) context.getApplicationContext();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("app_id", AppConstants.APP_ID);
		params.put("client_key", owner.config.getClientKey());
		params.put("thread_id", threadId);
		params.put("review_id", reviewId);
		params.put("member_id", owner.config.getMemberId());
		params.put("target_member_id", targetMemberId);
		// The content goes into the JSON body as given and is sent inside the single dataJson form
		// value built by wrapDataJson.
		params.put("content", content);
		String serviceResult = WebServiceClient.requestServer("AddSubReview",
				owner.wrapDataJson(params));
		Log.d("LoadBBSServiceJsonUtil", "AddSubReview::" + serviceResult);
		if (serviceResult != null) {
			try {
				JSONObject jsonObject = new JSONObject(serviceResult.toString());
				int errCode = jsonObject.getInt("err_code");
				// A reply without msg fails here and is posted as 2000, even when err_code is 0.
				String msg = jsonObject.getString("msg");
				if (errCode == 0) {
					owner.sendMessage(handler, 6010, null);
				} else {
					// Any non-zero err_code becomes Message.what directly, so the handler sees
					// server codes alongside the fixed codes 6010 and 2000.
					owner.sendMessage(handler, errCode, msg);
				}
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				System.gc();
				owner.sendMessage(handler, 2000, null);
			} catch (JSONException e) {
				e.printStackTrace();
				owner.sendMessage(handler, 2000, null);
				Log.e("LoadBBSServiceJsonUtil", "AddSubReview-json-发现异常");
			}
		} else {
			owner.sendMessage(handler, 2000, null);
		}
	}
}
