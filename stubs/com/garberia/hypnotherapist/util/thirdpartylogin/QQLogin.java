// Stand-in for the QQ sign-in (the app's wrapper around the Tencent Open SDK, which can't be had).
// It signs in with nothing: login() hands the listener the answer a test gave through respondWith().
package com.garberia.hypnotherapist.util.thirdpartylogin;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

public class QQLogin {

	public interface LoginListener {
		void onComplete(JSONObject result);
	}

	private static JSONObject answer;
	private LoginListener listener;

	public QQLogin(Context context) {
	}

	/** The answer the QQ sign-in gives next (ret, openid, expires_in, access_token), or null for none. */
	public static void respondWith(JSONObject result) {
		answer = result;
	}

	public void setLoginCallback(LoginListener listener) {
		this.listener = listener;
	}

	public void login(String scope, String openId, String token) {
		if (answer != null && listener != null) {
			listener.onComplete(answer);
		}
	}

	public void reauthorize() {
		login(null, null, null);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
