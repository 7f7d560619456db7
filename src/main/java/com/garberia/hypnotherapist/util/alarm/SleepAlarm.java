/*
 * Gives the wake range in minutes through AlarmCalculator; 0 while the alarm or smart alarm is
 * off.
 */
package com.garberia.hypnotherapist.util.alarm;

import android.content.Context;

/**
 * 睡眠闹钟：旧版监测用来读取唤醒范围(分钟)，与 AlarmCalculator 相同。
 */
public class SleepAlarm {

	public int iswakeUp(Context context) {
		return new AlarmCalculator().getWakeRange(context);
	}
}
