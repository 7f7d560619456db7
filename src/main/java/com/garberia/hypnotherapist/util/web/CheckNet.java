/*
 * Maps the active network to a NetState. No network or an unavailable one is NET_NO, Wi-Fi is
 * NET_WIFI, and any other non-mobile type is NET_UNKNOWN. Mobile networks are sorted by subtype:
 * the listed older ones are 2G, LTE is 4G and an unknown subtype is unknown.
 */
package com.garberia.hypnotherapist.util.web;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 当前网络类型
 */
public class CheckNet {

	public enum NetState {
		NET_NO, NET_2G, NET_3G, NET_4G, NET_WIFI, NET_UNKNOWN
	}

	public static NetState isConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info == null || !info.isAvailable()) {
			return NetState.NET_NO;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return NetState.NET_WIFI;
		}
		if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
			return NetState.NET_UNKNOWN;
		}
		switch (info.getSubtype()) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return NetState.NET_2G;
		case TelephonyManager.NETWORK_TYPE_LTE:
			return NetState.NET_4G;
		case TelephonyManager.NETWORK_TYPE_UNKNOWN:
			return NetState.NET_UNKNOWN;
		// Any subtype not listed, such as UMTS or HSPA, lands here and reports 3G.
		default:
			return NetState.NET_3G;
		}
	}
}
