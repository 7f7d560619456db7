/*
 * Stores download progress in download.db so a sound download can resume. download_info holds one
 * byte range per thread, and download_state holds one summary row per file; both are keyed by the
 * file's url. A caller checks isNew, saves the ranges once, and then updates each thread's
 * completed size. delete or deleteByKey drop what is saved.
 */
package com.garberia.hypnotherapist.util.dowmmusic.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garberia.hypnotherapist.util.uploadmusic.entity.DownloadInfo;
import com.garberia.hypnotherapist.util.dowmmusic.entity.FileState;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the progress of sound downloads so a download can resume: the byte range of each thread
 * (download_info, keyed by the file's url) and the state of each file (download_state).
 */
public class Dao {

	private static final String DB_NAME = "download.db";

	private final SQLiteOpenHelper helper;

	public Dao(Context context) {
		helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				// The column is spelled compelete_size; every query here uses that spelling, so a
				// rename must change them all.
				db.execSQL("create table download_info(_id integer PRIMARY KEY AUTOINCREMENT, thread_id integer, "
						+ "start_pos integer, end_pos integer, compelete_size integer, url char)");
				db.execSQL("create table download_state(_id integer PRIMARY KEY AUTOINCREMENT, file_name char, "
						+ "url char, compelete_size integer, file_size integer, state integer)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	/** True when no range of the file is saved yet. */
	public boolean isNew(String url) {
		// count(*) always returns one row, so moveToFirst and getInt(0) are safe even for an
		// unknown url.
		Cursor cursor = helper.getReadableDatabase().rawQuery("select count(*) from download_info where url=?",
				new String[] { url });
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		return count == 0;
	}

	/**
	 * Inserts without removing earlier rows for the url, so it belongs after isNew returns true or
	 * after delete; otherwise ranges are duplicated.
	 */
	public void saveInfos(List<DownloadInfo> infos, Context context) {
		SQLiteDatabase db = helper.getWritableDatabase();
		for (DownloadInfo info : infos) {
			ContentValues values = new ContentValues();
			values.put("thread_id", info.getThreadId());
			values.put("start_pos", info.getStartPos());
			values.put("end_pos", info.getEndPos());
			values.put("compelete_size", info.getCompleteSize());
			values.put("url", info.getUrl());
			db.insert("download_info", null, values);
		}
	}

	public List<DownloadInfo> getInfos(String url) {
		List<DownloadInfo> list = new ArrayList<DownloadInfo>();
		Cursor cursor = helper.getReadableDatabase().rawQuery(
				"select thread_id, start_pos, end_pos, compelete_size, url from download_info where url=?",
				new String[] { url });
		while (cursor.moveToNext()) {
			// Column indexes follow the select list: thread id, start, end, completed size, url.
			list.add(new DownloadInfo(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3),
					cursor.getString(4)));
		}
		cursor.close();
		return list;
	}

	public void updateInfo(int threadId, int completeSize, String url, Context context) {
		ContentValues values = new ContentValues();
		values.put("compelete_size", completeSize);
		// Matches by thread id and url together, since thread ids repeat across files.
		helper.getWritableDatabase().update("download_info", values, "thread_id=? and url=?",
				new String[] { String.valueOf(threadId), url });
	}

	/** Removes the saved ranges of the file. */
	public void delete(String url) {
		helper.getWritableDatabase().delete("download_info", "url=?", new String[] { url });
	}

	public void saveFileState(FileState state, Context context) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// The only insert into download_state follows this delete, so each url keeps at most one
		// state row and saving acts as replace.
		db.delete("download_state", "url=?", new String[] { state.url });
		ContentValues values = new ContentValues();
		values.put("file_name", state.fileName);
		values.put("url", state.url);
		values.put("compelete_size", state.completeSize);
		values.put("file_size", state.fileSize);
		values.put("state", state.state);
		db.insert("download_state", null, values);
	}

	/** Forgets the file of this key: its state and its saved ranges. */
	public void deleteByKey(String key) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// The key is the url; both tables are cleared for it.
		db.delete("download_state", "url=?", new String[] { key });
		db.delete("download_info", "url=?", new String[] { key });
	}
}
