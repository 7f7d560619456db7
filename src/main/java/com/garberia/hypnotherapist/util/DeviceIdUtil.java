/*
 * Reports facts about the device and its connection: the ANDROID_ID setting, the app version name
 * from AppVersionUtil, the current network kind and the network operator name. The ID, network and
 * carrier methods return "" or "none" in place of a missing system value.
 */
package com.garberia.hypnotherapist.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.garberia.hypnotherapist.util.dbhelp.AppVersionUtil;

/**
 * 设备标识、版本、网络与运营商（激活、广告请求带上）
 */
public class DeviceIdUtil {

	public static String getDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// ANDROID_ID can be null, so callers get an empty String in that case.
		return id == null ? "" : id;
	}

	public static String getDeviceIdCompat(Context context) {
		// Returns the same value as getDeviceId.
		return getDeviceId(context);
	}

	public static String getAppVersion(Context context) {
		return AppVersionUtil.getVersionName(context);
	}

	/** wifi、mobile 或 none */
	public static String getNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// Both no active network and a network that is not yet connected report none.
		if (info == null || !info.isConnected()) {
			return "none";
		}
		// Any connected type other than Wi-Fi, such as cellular or Ethernet, reports mobile.
		return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
	}

	public static String getCarrier(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// A missing telephony service and a null operator name both give an empty string.
		String name = tm == null ? null : tm.getNetworkOperatorName();
		return name == null ? "" : name;
	}
}
