/*
 * Button listener that opens general settings on SDK versions above 10, or wireless settings
 * otherwise, starting it from a plain Context. If starting the activity throws, the exception is
 * printed and the dialog is cancelled instead.
 */
package com.garberia.hypnotherapist.util.asynctask;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

class OpenNetworkSettingsListener implements DialogInterface.OnClickListener {
	private final Context context;

	OpenNetworkSettingsListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			int sdkVersion = Build.VERSION.SDK_INT;
			if (sdkVersion > 10) {
				Intent intent = new Intent(Settings.ACTION_SETTINGS);
				context.startActivity(intent);
			} else {
				Intent intent = new Intent(
						Settings.ACTION_WIRELESS_SETTINGS);
				context.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
			dialog.cancel();

		}
	}
}
