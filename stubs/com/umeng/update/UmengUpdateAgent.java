// Stand-in for Umeng update (com.umeng.update.UmengUpdateAgent): the update check asks Umeng's
// server for a newer build; this plain stand-in keeps the settings and finds no update.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
	static boolean updateCheckConfig = true;
	static boolean updateOnlyWifi = true;
	static boolean deltaUpdate = true;

	public static void update(Context context) {
	}

	public static void setUpdateCheckConfig(boolean check) {
		updateCheckConfig = check;
	}

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		updateOnlyWifi = onlyWifi;
	}

	public static void setDeltaUpdate(boolean delta) {
		deltaUpdate = delta;
	}
}
