// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): the app only reports events and
// page/session starts to it; this plain stand-in accepts them and sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

	public static void onEvent(Context context, String eventId) {
	}

	public static void onEvent(Context context, String eventId, Map<String, String> map) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}

	public static void onError(Context context) {
	}

	public static void setDebugMode(boolean debug) {
	}

	public static void onKillProcess(Context context) {
	}
}
