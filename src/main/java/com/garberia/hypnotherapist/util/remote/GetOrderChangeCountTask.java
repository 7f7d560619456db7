/*
 * Asks the server how many orders changed since a given refresh time, stores that count in
 * AppPreferences, and notifies a Handler with 4018. run() sets api.config, posts the credentials
 * plus last_refresh_time, and reads data.count from a reply whose err_code is 0. Other err_codes
 * are forwarded as the message code.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class GetOrderChangeCountTask implements Runnable {
	private final Context	context;
	private final Handler	handler;
	/**
	 * Sent to the server unchanged as last_refresh_time, in whatever format the caller supplies.
	 */
	private final String	lastRefreshTime;
	final ForumService		api;
	
	GetOrderChangeCountTask(ForumService api, Context _context,
			String _lastRefreshTime, Handler _handler) {
		this.api = api;
		context = _context;
		lastRefreshTime = _lastRefreshTime;
		handler = _handler;
	}
	
	@Override
	public void run() {
		api.config = (Config) context.getApplicationContext();
		
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("app_id", AppConstants.APP_ID);
		params.put("member_id", api.config.getMemberId());
		params.put("client_key", api.config.getClientKey());
		params.put("last_refresh_time", lastRefreshTime);
		
		String resultStr = WebServiceClient.requestServer(
				"GetOrderChangeCount", api.wrapDataJson(params));
		Log.d("test", "getOrderChangeCount::" + resultStr);
		if (resultStr != null) {
			Log.d("test", "getOrderChangeCount::" + resultStr);
			try {
				JSONObject jsonRet = new JSONObject(resultStr);
				int err_code = jsonRet.getInt("err_code");
				String msg = jsonRet.getString("msg");
				// Only err_code decides success here; ret is never read.
				if (err_code == 0) {
					// A reply with err_code 0 but no data object or count throws and ends in the
					// catch below without touching the stored count.
					JSONObject info = jsonRet.getJSONObject("data");
					AppPreferences
							.setOrderChangeCount(context, info.getInt("count"));
					Log.d("test11", "订单数量有::");
					api.sendMessage(handler, 4018, "" + msg);
				} else {
					Log.d("test11", "订单数量没有::");
					api.sendMessage(handler, err_code, msg);
				}
			} catch (OutOfMemoryError ae) {
				ae.printStackTrace();
				System.gc();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
