// Stand-in for the WeChat sign-in (the app's wrapper around the WeChat/Umeng social SDK, which can't be had).
// login() posts to the screen's handler what a test gave through respondWith(): -21 with the signed-in
// user, or -22 (sign-in failed) when none was given.
package com.garberia.hypnotherapist.util.thirdpartylogin;

import android.content.Context;
import android.os.Handler;

import com.garberia.hypnotherapist.util.entity.WXLoginUserEntity;

public class WXLogin {

	private static WXLoginUserEntity answer;

	public WXLogin(Context context) {
	}

	public static void respondWith(WXLoginUserEntity user) {
		answer = user;
	}

	public void login(Handler handler) {
		if (answer != null) {
			handler.obtainMessage(-21, answer).sendToTarget();
		} else {
			handler.sendEmptyMessage(-22);
		}
	}
}
