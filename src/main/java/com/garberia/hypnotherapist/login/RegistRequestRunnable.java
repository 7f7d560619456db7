package com.garberia.hypnotherapist.login;

import java.util.HashMap;

import org.json.JSONObject;

import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;
import com.garberia.hypnotherapist.util.common.AppConstants;

/**
 * Registers an e-mail account through the server's Register with type 1 (e-mail; the phone
 * registration sends type 2). Reports 0 on success or the server's err_code; no reply, a bad reply
 * or any exception report 2000. The confirmation was checked before.
 */
class RegistRequestRunnable implements Runnable {
	final Regist4ENActivity activity;
	private final String email;
	private final String password;

	RegistRequestRunnable(Regist4ENActivity activity, String email, String password, String confirmPassword) {
		this.activity = activity;
		this.email = email;
		this.password = password;
	}

	@Override
	public void run() {
		try {
			HashMap<String, Object> dataMap = new HashMap<>();
			dataMap.put("type", 1);
			// The key is appid in lower case here; the reset and phone requests use appId.
			dataMap.put("appid", AppConstants.APP_ID);
			dataMap.put("email", email);
			dataMap.put("password", password);
			// savedEmail holds the public IP that RegistNetworkThread fetched.
			dataMap.put("ip", activity.savedEmail);
			dataMap.put("language", AppConstants.getLanguageType(activity.context));
			HashMap<String, Object> param = new HashMap<>();
			// The fields go as one JSON string under dataJson, not as flat parameters like the
			// other requests.
			param.put("dataJson", new JSONObject(dataMap).toString());
			// A null reply makes this parse throw, so the catch reports 2000.
			JSONObject json = new JSONObject(WebServiceClient.requestServer("Register", param));
			activity.sendMessage(json.getInt("ret") == 0 ? 0 : json.getInt("err_code"));
		} catch (Exception e) {
			e.printStackTrace();
			activity.sendMessage(2000);
		}
	}
}
