/*
 * Handles the per-minute time tick for SensorService. It fires the alarm once the stored alarmTime
 * has passed. While motion monitoring runs, it alternately resets and pauses the monitor on
 * successive ticks.
 */
package com.garberia.hypnotherapist.util.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.garberia.hypnotherapist.util.common.AppConstants;

import java.util.Calendar;

class TimeTickReceiver extends BroadcastReceiver {
	final SensorService service;

	TimeTickReceiver(SensorService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("TAG", "时间已经改变：：");
		String action = intent.getAction();
		Log.d("TAG", "action：：" + action);
		Log.d("SensorService", "time：：" + System.currentTimeMillis());
		Log.d("SensorService", "alarmTime：：" + service.alarmTime);
		/** 到达闹钟时间则触发闹钟 */
		if ((System.currentTimeMillis() >= service.alarmTime)
				&& service.alarmTime != 0) {
			if (service.napTimer != null) {
				service.napTimer.cancel();
				service.napTimer = null;
			}
			service.sendHandlerMessage(1, null);
		}

		/** 每分钟监测一次动作 */
		if (action.equals(Intent.ACTION_TIME_TICK)) {
			if (service.motionMonitor != null) {
				if (!AppConstants.IS_SOUND_ENABLED) {
					Log.v("SensorService", "IS_TODAY_ALARM_CLOCK::"
							+ AppConstants.IS_SOUND_ENABLED);
					service.calendar = Calendar.getInstance();
					// At 00:00 an alarm marked as tomorrow's becomes today's.
					if (service.calendar.get(Calendar.HOUR_OF_DAY) == 0
							&& service.calendar.get(Calendar.MINUTE) == 0) {
						AppConstants.IS_SOUND_ENABLED = true;
					}
				}
				// motionFlag alternates, so the monitor is reset on one minute and paused on the
				// next.
				if (service.motionFlag) {
					service.motionMonitor.pause();
					service.motionFlag = false;
				} else {
					service.motionFlag = true;
					service.motionMonitor.reset();
				}
			}

		}
	}

}
