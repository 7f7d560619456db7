/*
 * Reports this app's version code, and a key joining the version code and version name.
 */
package com.garberia.hypnotherapist.util.dbhelp;

import android.content.Context;

/**
 * 本应用的版本号
 */
public class SoftParam {

	public static int getVersionCode(Context context) {
		return AppVersionUtil.getVersionCode(context);
	}

	/** 如 "12_1.2.0"，每个版本一个键 */
	public static String getStrByVersionCode_VersionName(Context context) {
		try {
			String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			return getVersionCode(context) + "_" + name;
		} catch (Exception e) {
			// If the package info cannot be read, only the code is returned, without the
			// underscore.
			return String.valueOf(getVersionCode(context));
		}
	}
}
