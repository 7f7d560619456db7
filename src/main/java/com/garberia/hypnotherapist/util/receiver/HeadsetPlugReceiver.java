/*
 * Handles headset plug broadcasts by setting the shared AppConstants.IS_CHANGED flag, which is
 * true only when a headset with a microphone is plugged in. It then asks the application's page
 * handler, if one is set, to process message 3.
 */
package com.garberia.hypnotherapist.util.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.config.Config;

/**
 * 耳机插拔广播
 */
public class HeadsetPlugReceiver extends BroadcastReceiver {

	private final int unpluggedState = 0;
	private final int pluggedState = 1;

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.v("HeadsetPlugReceiver", "intent::" + intent.getExtras());

		// 判断是否有耳机插拔的动作
		if (intent.hasExtra("state")) {
			// 判断耳机是否插入
			switch (intent.getIntExtra("state", 0)) {
			case unpluggedState:// 拔出耳机
				AppConstants.IS_CHANGED = false;
				break;
			case pluggedState:// 插入耳机
				// 判断是否有Mic
				if (intent.getIntExtra("microphone", 0) == 1) {
					AppConstants.IS_CHANGED = true;
				} else {
					AppConstants.IS_CHANGED = false;
				}
				break;
			}
			// Runs for any state value, including ones the switch ignores, which leave IS_CHANGED
			// unchanged. The cast expects the application object to be a Config.
			Config app = (Config) context.getApplicationContext();
			if (app.getPageHandler() != null) {
				app.getPageHandler().sendEmptyMessage(3);
			}
		}

		Log.v("HeadsetPlugReceiver", "Constant.HAS_HEADSET::"+ AppConstants.IS_CHANGED);

	}

}
