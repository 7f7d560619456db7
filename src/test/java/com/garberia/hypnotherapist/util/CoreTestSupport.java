package com.garberia.hypnotherapist.util;

import android.database.sqlite.SQLiteDatabase;

import com.garberia.hypnotherapist.login.dao.FamilyDbHelper;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.SharedPreferencesUtil;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.dbhelp.DbConstants;
import com.garberia.hypnotherapist.util.dbhelp.SleepDbHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Each Robolectric test has its own application and data directory, while the settings and
 * database helpers keep the first one in static fields (one process, one application on a phone).
 * Tests start from the current application's state.
 */
final class CoreTestSupport {

	static void forgetEarlierApplications() throws Exception {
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
	}
}
