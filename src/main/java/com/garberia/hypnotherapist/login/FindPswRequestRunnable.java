package com.garberia.hypnotherapist.login;

import java.util.HashMap;

import org.json.JSONObject;

import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;
import com.garberia.hypnotherapist.util.common.AppConstants;

/**
 * Asks the server to reset the password of the e-mail's account and mail the new one
 * (ChangePasswordForForgotPWDByEmail). Reports 0 on success or the server's err_code; no reply, a
 * bad reply or any exception report 2000.
 */
class FindPswRequestRunnable implements Runnable {
	final FindPSW4ENActivity activity;
	private final String email;

	FindPswRequestRunnable(FindPSW4ENActivity activity, String email) {
		this.activity = activity;
		this.email = email;
	}

	@Override
	public void run() {
		// A null reply and a missing ret or err_code all end in the single catch.
		try {
			HashMap<String, Object> params = new HashMap<>();
			params.put("email", email);
			// savedEmail holds the public IP that FindPswNetworkThread fetched.
			params.put("ip", activity.savedEmail);
			// The key is appId here; the e-mail Register request uses appid.
			params.put("appId", AppConstants.APP_ID);
			params.put("language", AppConstants.getLanguageType(activity.context));
			JSONObject json = new JSONObject(WebServiceClient.requestServer("ChangePasswordForForgotPWDByEmail", params));
			activity.sendMessage(json.getInt("ret") == 0 ? 0 : json.getInt("err_code"));
		} catch (Exception e) {
			e.printStackTrace();
			activity.sendMessage(2000);
		}
	}
}
