/*
 * Runs the service's alarm and nap messages on the handler's thread: message 1 starts ringing and
 * opens the lock screen, message 2 reports the sleep end and starts a nap countdown.
 */
package com.garberia.hypnotherapist.util.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.LockActivity_new;
import com.garberia.hypnotherapist.util.data.AppPreferences;

class SensorHandler extends Handler {

	final SensorService service;

	SensorHandler(SensorService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			/** 闹钟开始响铃，清除闹钟时间 */
			service.alarmTime = 0;

			// Modes 1 and 3 play sound; any other value vibrates instead, for 120000 ms, with the
			// timer calling startVibration once a second.
			if (AppPreferences.getSleepVibrate(service.context) == 1
					|| AppPreferences.getSleepVibrate(service.context) == 3) {
				service.startAlarmSound();
			} else {
				service.ringTimeoutTimer = service.new RingTimeoutTimer(
						1 * 60 * 2 * 1000, 1000);
				service.ringTimeoutTimer.start();
			}
			service.listenPhoneState();
			service.isAlarmLoud = true;
			Intent lockIntent = new Intent(service.context, LockActivity_new.class);
			// A service has no task of its own, so starting an activity from it needs
			// FLAG_ACTIVITY_NEW_TASK.
			lockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			lockIntent.putExtra("StartAlarm", true);
			service.startActivity(lockIntent);
			break;

		case 2:
			service.reportSleepEnd();
			service.startNap();
			break;

		}
	}
}
