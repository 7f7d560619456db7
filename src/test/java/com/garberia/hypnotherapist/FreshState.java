package com.garberia.hypnotherapist;

import android.database.sqlite.SQLiteDatabase;

import com.garberia.hypnotherapist.LockActivity_new;
import com.garberia.hypnotherapist.login.dao.FamilyDbHelper;
import com.garberia.hypnotherapist.util.alarm.AlarmCalculator;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.SharedPreferencesUtil;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.dbhelp.DbConstants;
import com.garberia.hypnotherapist.util.dbhelp.SleepDbHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Each test gets a new application, while the app's static fields live on in the test run: the
 * settings and database singletons would keep the first application's files, and the night in
 * progress would carry over. This forgets them. It loads AppConstants, whose server URL takes the
 * port of the first AppServer.start(): a test with the server starts it before calling reset().
 */
public class FreshState {

	public static void reset() throws Exception {
		// A sync that a test started ends first: ending in the next test, it would stamp that test's
		// settings with its end time, and the nights written there in that second would not be sent.
		for (int i = 0; i < 600 && syncing(); i++) {
			Thread.sleep(25);
		}
		Class<?>[] holders = { AppPreferences.class, SharedPreferencesUtil.class, FamilyDbHelper.class,
				SleepDbHelper.class, DBHelper.class };
		for (Class<?> c : holders) {
			for (Field f : c.getDeclaredFields()) {
				int m = f.getModifiers();
				if (!Modifier.isStatic(m) || Modifier.isFinal(m)) {
					continue;
				}
				f.setAccessible(true);
				if (f.getType() == c || f.getType() == SQLiteDatabase.class) {
					f.set(null, null);
				} else if (f.getType() == String.class && f.get(null) != null
						&& ((String) f.get(null)).endsWith("/databases/")) {
					f.set(null, DbConstants.DATABASE_DIR);
				}
			}
		}
		AppConstants.CURRENT_TITLE = null;
		AppConstants.PLAYLIST = null;
		AppConstants.IS_CHANGED = false;
		LockActivity_new.isLongPressClose = false;
		AlarmCalculator.alarmHelper = null;
	}

	private static boolean syncing() {
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : stack) {
				if (frame.getClassName().equals("com.garberia.hypnotherapist.util.remote.SyncSleepTask")) {
					return true;
				}
			}
		}
		return false;
	}
}
