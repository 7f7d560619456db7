/*
 * Schedules and cancels the alarm broadcast through AlarmManager, and keeps the alarm screen over
 * the lock screen. openAlarm and closeAlarm build their PendingIntent the same way from the id, so
 * a close with the same id matches an earlier open. attach and detach share the static attached
 * activity, and ring briefly wakes the screen.
 */
package com.garberia.hypnotherapist.util.alarm;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.view.WindowManager;

/**
 * 闹钟助手：通过 AlarmManager 排定和取消闹钟。到时发出 callAlarmReceiver 广播，
 * 由监测服务的 AlarmActionReceiver 响铃。
 */
public class AlarmHelper {

	/**
	 * The broadcast action; the receiving side must filter on this exact string.
	 */
	public static final String ACTION_CALL_ALARM = "com.garberia.hypnotherapist.callAlarmReceiver";

	private static Activity attached;

	private Context context;
	private AlarmManager alarmManager;

	public AlarmHelper(Context context) {
		this.context = context.getApplicationContext();
		alarmManager = (AlarmManager) this.context
				.getSystemService(Context.ALARM_SERVICE);
	}

	/**
	 * AlarmManager matches PendingIntents by request code and intent, not by extras. So a second
	 * open with the same id replaces the earlier alarm, and FLAG_UPDATE_CURRENT gives it the new
	 * value.
	 */
	private PendingIntent buildIntent(int id, String key, String value) {
		Intent intent = new Intent(ACTION_CALL_ALARM);
		// Restricts delivery to this app's own receivers.
		intent.setPackage(context.getPackageName());
		intent.putExtra(key, value);
		return PendingIntent.getBroadcast(context, id, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	/** 在 time(毫秒)时触发闹钟 */
	public void openAlarm(int id, String key, String value, long time) {
		PendingIntent pi = buildIntent(id, key, value);
		// From Android 12, without exact-alarm permission, setAlarmClock is not used because it
		// needs that permission. An inexact alarm that still fires in Doze is set instead, so the
		// ring may come late.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
				&& !alarmManager.canScheduleExactAlarms()) {
			alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pi);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(time, null), pi);
		} else {
			alarmManager.set(AlarmManager.RTC_WAKEUP, time, pi);
		}
	}

	/** 取消闹钟 */
	public void closeAlarm(int id, String key, String value) {
		PendingIntent pi = buildIntent(id, key, value);
		// Cancels the schedule and then the PendingIntent itself, so a later lookup with the same
		// id finds none.
		alarmManager.cancel(pi);
		pi.cancel();
	}

	/** 监测结束：本次排定的闹钟不再需要 */
	public void sendEvent(int id, String key, String value) {
		closeAlarm(id, key, value);
	}

	/** 闹钟页面在锁屏之上显示并点亮屏幕 */
	public static void attach(Activity activity) {
		// Only one activity is held at a time; a later attach replaces the earlier one without
		// clearing its flags.
		attached = activity;
		activity.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
						| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
						| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	public static void detach() {
		if (attached != null) {
			attached.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			attached = null;
		}
	}

	/** 响铃时点亮屏幕 */
	@SuppressWarnings("deprecation")
	public static void ring(Context context) {
		PowerManager pm = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);
		PowerManager.WakeLock lock = pm.newWakeLock(
				PowerManager.SCREEN_BRIGHT_WAKE_LOCK
						| PowerManager.ACQUIRE_CAUSES_WAKEUP, "AlarmHelper");
		// The 10-second timeout releases the lock by itself, since the lock is not kept anywhere
		// for a later release.
		lock.acquire(10 * 1000);
	}
}
