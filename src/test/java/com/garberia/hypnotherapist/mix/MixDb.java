/*
 * Builds the sounds database file in the app's database path and offers two single-value query
 * helpers. create makes five tables if they are missing and sets user version 4. It then inserts
 * seven type-1 sounds with audioIds 1 to 7, two type-2 sounds with audioIds 20 and 21, and one mix
 * row. The inserts are unconditional, so calling create twice on one file adds the rows twice.
 */
package com.garberia.hypnotherapist.mix;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * The app ships its sounds database (Audio4.db) prebuilt, and the first commit does not hold it:
 * the tests put in the tables the mix screens use, with a few built-in and special sounds.
 */
final class MixDb {

	/**
	 * All seven entries share one path; only their audioId (index + 1) and name ("Builtin " + n)
	 * differ.
	 */
	static final String[] BUILTIN = { "bbt10hz", "bbt10hz", "bbt10hz", "bbt10hz", "bbt10hz", "bbt10hz", "bbt10hz" };

	static SQLiteDatabase create(Context context) {
		File file = context.getDatabasePath("Audio4.db");
		// The databases directory may not exist yet in a fresh Robolectric app, and
		// openOrCreateDatabase does not create parent directories.
		file.getParentFile().mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
		db.execSQL("create table if not exists audio_new(id integer primary key autoincrement, audioId integer, "
				+ "localId text, memberId integer, path text, type integer, icon text, url text, name text, "
				+ "status integer, name_en text)");
		db.execSQL("create table if not exists mix(id integer primary key autoincrement, name text, icon text, name_en text)");
		db.execSQL("create table if not exists mix_custom(id integer primary key autoincrement, name text, icon text)");
		db.execSQL("create table if not exists mix_audio_custom(id integer primary key autoincrement, mix_id integer, "
				+ "audio_id text, volume real)");
		db.execSQL("create table if not exists mix_audio_sync(id integer primary key autoincrement, memberId integer, "
				+ "mix_id integer, mix_audio_id text, icon_url text, record_date text, is_deleted integer, type integer)");
		// An SQLiteOpenHelper opened at version 4 sees this file as already at that version.
		db.setVersion(4);
		for (int i = 0; i < BUILTIN.length; i++) {
			db.execSQL("insert into audio_new(audioId, type, path, name, status) values(?, 1, ?, ?, 1)",
					new Object[] { i + 1, BUILTIN[i], "Builtin " + (i + 1) });
		}
		db.execSQL("insert into audio_new(audioId, type, path, name, status) values(20, 2, 'bbt10hz', 'Rain', 1)");
		db.execSQL("insert into audio_new(audioId, type, path, name, status) values(21, 2, 'bbt10hz', 'Waves', 1)");
		db.execSQL("insert into mix(name) values('Forest night')");
		return db;
	}

	static int count(SQLiteDatabase db, String sql, String... args) {
		// Reads the first column of the first row without checking moveToFirst, so the query must
		// return a row; aggregates such as count(*) always do.
		Cursor c = db.rawQuery(sql, args);
		c.moveToFirst();
		int n = c.getInt(0);
		c.close();
		return n;
	}

	static String string(SQLiteDatabase db, String sql, String... args) {
		Cursor c = db.rawQuery(sql, args);
		// Returns null when no row matches.
		String s = c.moveToFirst() ? c.getString(0) : null;
		c.close();
		return s;
	}
}
