/*
 * Background task that sends one bind-or-cancel request for the health link to the web service and
 * reports the outcome to the activity as a message code and text.
 */
package com.garberia.hypnotherapist.vip;

import android.util.Log;

import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class BindQQHealthRequestRunnable implements Runnable {

	/** Outer reference */
	final BindQQHealthActivity outerActivity;

	private final boolean accredit;
	private final String openId;
	private final String accessToken;

	BindQQHealthRequestRunnable(BindQQHealthActivity activity, boolean accredit, String openId, String accessToken) {
		this.outerActivity = activity;
		this.accredit = accredit;
		this.openId = openId;
		this.accessToken = accessToken;
	}

	@Override
	public void run() {
		try {
			// The request fields go into one JSON object, which is then sent as the single
			// dataJson parameter.
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("app_id", AppConstants.appId);
			map.put("member_id", outerActivity.config.getMemberId());
			map.put("client_key", outerActivity.config.getClientKey());
			map.put("is_qq_health_accredit", accredit);
			map.put("open_id", openId);
			map.put("access_token", accessToken);
			JSONObject jsonObject = new JSONObject(map);
			String json = jsonObject.toString();

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("dataJson", json);
			// only the parameter names are logged, the values carry the access token and client key
			Log.v("BindingOrCancelQQHealth", "PARAMS::" + params.keySet());

			String resultStr = WebServiceClient.requestServer("BindingOrCancelQQHealth", params);

			Log.v("BindingOrCancelQQHealth", "resultStr::" + resultStr);
			// A reply yields its err_code and msg; a null reply is reported as code 2000 with no
			// text.
			if (resultStr != null) {
				JSONObject jsStr = new JSONObject(resultStr);
				int errCode = jsStr.getInt("err_code");
				String message = jsStr.getString("msg");
				outerActivity.sendMessage(errCode, message);
			} else {
				outerActivity.sendMessage(2000, null);
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including a reply that is not JSON or lacks err_code or msg, also ends
			// as code 2000, so the handler shows the generic error text.
			outerActivity.sendMessage(2000, null);
		}
	}

}
