// Stand-in for the Alipay SDK's AliPay (payment, which can't be had here). pay() answers unpaid: the
// result string of a payment the user cancelled (resultStatus 6001), unless a test's own call to
// respondWith() gave another answer.
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class AliPay {

	public static final String UNPAID = "resultStatus={6001};memo={};result={}";
	private static String answer = UNPAID;

	public AliPay(Activity activity, Handler handler) {
	}

	/** For tests only: the result string the next payments give (null for unpaid again). */
	public static void respondWith(String result) {
		answer = result == null ? UNPAID : result;
	}

	public String pay(String orderInfo) {
		return answer;
	}
}
