/*
 * Sends the phone number, verify code and new password to the server's ChangePasswordForForgotPWD
 * and hands a single result code to NewPSWActivity.sendMessage; every path ends in exactly one
 * call.
 */
package com.garberia.hypnotherapist.login;

import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码后设置新密码: reports 0 when the server took the new password, otherwise its err_code;
 * no reply or a bad reply reports 2000.
 */
class ChangePasswordTask implements Runnable {
	final NewPSWActivity activity;
	private final String phone;
	private final String newPassword;
	private final int verifyCode;

	ChangePasswordTask(NewPSWActivity activity, String phone, String newPassword, int verifyCode) {
		this.activity = activity;
		this.phone = phone;
		this.newPassword = newPassword;
		this.verifyCode = verifyCode;
	}

	@Override public void run() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("phoneNumber", phone);
		// Put as an int, so the map holds an Integer for this key.
		params.put("verifyCode", verifyCode);
		params.put("newPassword", newPassword);
		String resultStr = WebServiceClient.requestServer("ChangePasswordForForgotPWD", params);
		if (resultStr == null) {
			activity.sendMessage(2000);
			return;
		}
		try {
			JSONObject json = new JSONObject(resultStr);
			// A ret other than 0 with no err_code makes getInt throw and lands in the catch below;
			// for example, ret 1 with err_code 25 reports 25.
			activity.sendMessage(json.getInt("ret") == 0 ? 0 : json.getInt("err_code"));
		} catch (JSONException e) {
			e.printStackTrace();
			activity.sendMessage(2000);
		}
	}
}
