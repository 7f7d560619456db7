/*
 * Reads the running app's own package information: its version code, its version name, both joined
 * as a label, and values from the application's meta-data. Each call asks the PackageManager
 * again, and nothing is cached.
 */
package com.garberia.hypnotherapist.util.dbhelp;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class AppVersionUtil {
	/**
	 * 获取app版本号
	 * 
	 * @param ctx
	 * @return
	 */
	public static int getVersionCode(Context ctx) {
		PackageInfo pi = getPackageInfo(ctx);

		int versionCode = pi.versionCode;
		System.out.println("versionCode ="+versionCode);

		return versionCode;
	}

	/**
	 * 获取app版本名
	 * 
	 * @param ctx
	 * @return
	 */
	public static String getVersionName(Context ctx) {
		PackageInfo pi = getPackageInfo(ctx);
		return pi.versionName;
	}

	/**
	 * 获取app版本号和版本名
	 * 
	 * @param ctx
	 * @return
	 */
	public static String getVersionLabel(Context ctx) {
		Log.d("test", "版本号===="+getVersionCode(ctx) + "_" + getVersionName(ctx));
		// The label is the version code, an underscore, then the version name.
		return getVersionCode(ctx) + "_" + getVersionName(ctx);
	}

	/**
	 * 根据Context获取相应包的PackageInfo
	 * 
	 * @param ctx
	 * @return
	 */
	private static PackageInfo getPackageInfo(Context ctx) {
		PackageManager pm = ctx.getPackageManager();
		PackageInfo pi = null;
		try {
			// Flags of 0 request only basic package fields, which is enough for versionCode and
			// versionName.
			pi = pm.getPackageInfo(ctx.getPackageName(), 0);
		} catch (Exception e) {
		}
		return pi;
	}

	public static String getMetaDataValue(Context context, String name) {
		String msg = "";
		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			// String.valueOf turns a missing key into the text "null", while a package lookup
			// failure leaves the empty string.
			msg = String.valueOf(appInfo.metaData.get(name));
		} catch (PackageManager.NameNotFoundException e) {
		}
		return msg;
	}
}
