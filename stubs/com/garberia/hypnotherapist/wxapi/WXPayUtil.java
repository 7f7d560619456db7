// Stand-in for WeChat pay (the app's wrapper around the WeChat SDK's pay request, which can't be had).
// sendPayRequest() answers unpaid: the screen's handler gets 4021 with the WeChat error code -2 (user
// cancelled), unless a test's own call to respondWith() gave another code (0 is paid).
package com.garberia.hypnotherapist.wxapi;

import android.content.Context;
import android.os.Handler;

import com.garberia.hypnotherapist.wxapi.entity.WXPayEntity;

public class WXPayUtil {

	private static int answer = -2;
	private final Handler handler;
	private WXPayEntity payEntity;

	public WXPayUtil(Context context, Handler handler) {
		this.handler = handler;
	}

	/** For tests only: the WeChat error code the next pay requests give. */
	public static void respondWith(int errCode) {
		answer = errCode;
	}

	public void setPayEntity(WXPayEntity payEntity) {
		this.payEntity = payEntity;
	}

	public void sendPayRequest() {
		if (payEntity != null) {
			handler.obtainMessage(4021, answer).sendToTarget();
		}
	}
}
