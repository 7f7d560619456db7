package com.garberia.hypnotherapist.util.alarm;

import android.content.Context;

import com.garberia.hypnotherapist.util.data.AppPreferences;

/**
 * 闹钟计算：智能闹钟的唤醒范围，以及响铃、渐强和小睡的公共设置。
 * The static fields are shared by the monitor service, the lock screen and the music service.
 */
public class AlarmCalculator {

	/** 0：播放内置铃声(AlarmPlayer)，1：播放媒体库音频(MusicService) */
	public static int playType = 0;
	/** 响铃时长(分钟)与对应的毫秒数 */
	public static int ringMinutes = 5;
	/**
	 * Computed once when the class loads: 5 × 60 × 1000 = 300000. Assigning ringMinutes later does
	 * not change this value.
	 */
	public static long ringMillis = ringMinutes * 60 * 1000;
	/** 音乐服务的播放状态，1 为闹钟 */
	public static int status = 1;
	/** 闹钟音量渐强的时长(毫秒) */
	public static long fadeDuration = 30 * 1000;
	/** 智能小睡的默认分钟数 */
	public static int napDefaultMinutes = 5;
	/** 本次监测所用的闹钟助手 */
	public static AlarmHelper alarmHelper;

	/**
	 * 唤醒范围：闹钟时间之前多少分钟开始检测浅睡眠。闹钟或智能闹钟关闭时为 0。
	 */
	public int getWakeRange(Context context) {
		// Both the alarm switch and the smart-alarm switch must be on. Otherwise there is no
		// light-sleep window and 0 is returned.
		if (!AppPreferences.isAlarmOpen(context)
				|| !AppPreferences.isAlarmClock(context)) {
			return 0;
		}
		return AppPreferences.getAlarmScore(context);
	}

	/**
	 * Returns the same minutes as getWakeRange.
	 */
	public int getOffsetMinutes(Context context) {
		return getWakeRange(context);
	}

	public int getAdvanceMinutes(Context context) {
		return getWakeRange(context);
	}
}
