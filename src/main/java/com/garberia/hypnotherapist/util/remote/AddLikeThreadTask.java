/*
 * Sends an AddLikeThread request for one thread on a worker thread and reports the result to the
 * given Handler. Success posts 6011, a server refusal posts the server's err_code with its msg
 * text, and a missing reply, a JSON error or running out of memory while parsing posts 2000.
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

class AddLikeThreadTask implements Runnable {
	final BbsServiceJsonUtil owner;
	private final Handler handler;
	private final int threadId;
	private final Context context;

	AddLikeThreadTask(BbsServiceJsonUtil bbsServiceJsonUtil, Context context,
			int threadId, Handler handler) {
		owner = bbsServiceJsonUtil;
		this.context = context;
		this.threadId = threadId;
		this.handler = handler;
	}

	@Override
	public void run() {
		// The Application object must be a Config, or this cast throws. The cast result is written
		// into the owner's shared config field, which other tasks also overwrite.
		owner.config = (Config) context.getApplicationContext();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("app_id", AppConstants.APP_ID);
		params.put("client_key", owner.config.getClientKey());
		params.put("thread_id", threadId);
		params.put("member_id", owner.config.getMemberId());
		String serviceResult = WebServiceClient
				.requestServer("AddLikeThread",
						owner.wrapDataJson(params));
		Log.d("LoadBBSServiceJsonUtil", "AddLikeThread::" + serviceResult);
		if (serviceResult != null) {
			try {
				JSONObject jsonObject = new JSONObject(serviceResult.toString());
				// Both err_code and msg must be present. If either is missing, getInt or getString
				// throws, and the reply is posted as 2000 even when err_code is 0.
				int errCode = jsonObject.getInt("err_code");
				String msg = jsonObject.getString("msg");
				if (errCode == 0) {
					// Passing a literal null selects the String overload of sendMessage, so obj is
					// null.
					owner.sendMessage(handler, 6011, null);
				} else {
					owner.sendMessage(handler, errCode, msg);
				}
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				System.gc();
				owner.sendMessage(handler, 2000, null);
			} catch (JSONException e) {
				e.printStackTrace();
				owner.sendMessage(handler, 2000, null);
				Log.e("LoadBBSServiceJsonUtil", "AddLikeThread-json-发现异常");
			}
		} else {
			owner.sendMessage(handler, 2000, null);
		}
	}
}
