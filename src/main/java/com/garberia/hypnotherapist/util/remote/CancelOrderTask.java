/*
 * Cancels one order on the server and reports the result to a Handler through
 * ForumService.sendMessage. run() first points the shared api.config at the application Config. It
 * then builds the app, member, key and order parameters, posts them wrapped by api.wrapDataJson,
 * and maps the JSON reply to a message code.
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

class CancelOrderTask implements Runnable {
	private final Context	context;
	private final Handler	handler;
	private final String	orderId;
	/**
	 * Shared ForumService; run() overwrites its config field and uses its wrapDataJson and
	 * sendMessage.
	 */
	final ForumService		api;
	
	CancelOrderTask(ForumService api, Context _context, String _orderId,
			Handler _handler) {
		this.api = api;
		context = _context;
		orderId = _orderId;
		handler = _handler;
	}
	
	@Override
	public void run() {
		// api.config must be set before the getters below read the member id and client key; the
		// field lives on the shared ForumService, so any other task holding the same api sees this
		// value too.
		api.config = (Config) context.getApplicationContext();
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("app_id", AppConstants.APP_ID);
		params.put("member_id", api.config.getMemberId());
		params.put("client_key", api.config.getClientKey());
		params.put("order_id", orderId);
		
		String resultStr = WebServiceClient.requestServer("CancelOrder",
				api.wrapDataJson(params));
		Log.d("test", "CancelOrder::" + resultStr);
		if (resultStr != null) {
			try {
				JSONObject jsonRet = new JSONObject(resultStr);
				int err_code = jsonRet.getInt("err_code");
				// The value is dropped, but getInt still throws JSONException when "ret" is
				// missing or not a number, so such a reply ends as code 1.
				jsonRet.getInt("ret");
				String msg = jsonRet.getString("msg");
				// Success depends on err_code 0 alone and is reported as 4005 with the server msg;
				// any other err_code is forwarded as the message code itself.
				if (err_code == 0) {
					api.sendMessage(handler, 4005, "" + msg);
				} else {
					api.sendMessage(handler, err_code, msg);
				}
			} catch (OutOfMemoryError ae) {
				ae.printStackTrace();
				System.gc();
			} catch (JSONException e) {
				e.printStackTrace();
				api.sendMessage(handler, 1, null);
			}
		} else {
			// A null reply gets 10041 with no payload.
			api.sendMessage(handler, 10041, null);
		}
	}
}
