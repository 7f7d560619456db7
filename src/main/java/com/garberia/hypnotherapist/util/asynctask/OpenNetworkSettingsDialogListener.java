/*
 * Button listener that opens general settings from the stored activity when the SDK version is
 * above 10, or the wireless settings screen on older versions, without touching the dialog.
 */
package com.garberia.hypnotherapist.util.asynctask;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

class OpenNetworkSettingsDialogListener implements DialogInterface.OnClickListener {
	private final Activity activity;

	OpenNetworkSettingsDialogListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		int sdkVersion = Build.VERSION.SDK_INT;
		if (sdkVersion > 10) {
			Intent intent = new Intent(Settings.ACTION_SETTINGS);
			activity.startActivity(intent);
		} else {
			Intent intent = new Intent(
					Settings.ACTION_WIRELESS_SETTINGS);
			activity.startActivity(intent);
		}
	}
}
