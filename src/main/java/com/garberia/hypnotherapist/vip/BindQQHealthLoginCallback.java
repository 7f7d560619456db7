/*
 * Login callback that passes the JSON result of the third-party login straight to the binding
 * activity's handleLoginResult, adding no checks or processing of its own.
 */
package com.garberia.hypnotherapist.vip;

import com.garberia.hypnotherapist.util.thirdpartylogin.QQLogin;

import org.json.JSONObject;

class BindQQHealthLoginCallback implements QQLogin.LoginListener {

	/** Outer reference */
	final BindQQHealthActivity outerActivity;

	/** @param activity outer reference */
	BindQQHealthLoginCallback(BindQQHealthActivity activity) {
		this.outerActivity = activity;
	}

	@Override
	public void onComplete(JSONObject jsonObject) {
		outerActivity.handleLoginResult(jsonObject);
	}
}
