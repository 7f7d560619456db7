/*
 * Turns the app's three alarm broadcasts into actions on the owning SensorService. A start request
 * is forwarded to its handler only while nothing rings. A close request only acts while ringing:
 * it silences sound and vibration, reports the sleep duration and clears the ringing flag. A nap
 * request is always forwarded.
 */
package com.garberia.hypnotherapist.util.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class AlarmActionReceiver extends BroadcastReceiver {

	final SensorService service;

	AlarmActionReceiver(SensorService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context arg0, Intent alarmIntent) {
		Log.v("SensorService","isAlarmLoud::"+service.isAlarmLoud);
		/** 如果当前闹钟没响铃，则开启要铃声了 */
		if (alarmIntent.getAction().equals("com.garberia.hypnotherapist.callAlarmReceiver")&& !service.isAlarmLoud) {
			Log.d("SensorService", "Alarm is Start");
			service.sendHandlerMessage(1, null);
		}

		/** 关闭闹钟 */
		if (alarmIntent.getAction().equals("com.garberia.hypnotherapist.closeAlarm")&& service.isAlarmLoud) {

			Log.d("SensorService", "Alarm is Close");
			service.stopAlarmSound();
			service.stopVibrationAndRingTimeout();
			service.reportSleepDuration(service.startTime);
			service.isAlarmLoud = false;
		}

		if (alarmIntent.getAction().equals("com.garberia.hypnotherapist.nap")) {
			service.sendHandlerMessage(2, null);
		}
	}
}
