/*
 * Opens upload.db through an SQLiteOpenHelper that creates both tables on first use. Each method
 * fetches the database from the helper, runs one query or change, and closes any cursor it opened.
 * Ranges are inserted by saveRanges, read back by getInfos or findRanges, advanced by
 * updateProgress and dropped by delete, while exists and isNew say whether any are stored for a
 * url. State rows are replaced by saveState and dropped by deleteState.
 */
package com.garberia.hypnotherapist.util.uploadmusic.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garberia.hypnotherapist.util.uploadmusic.entity.DownloadInfo;
import com.garberia.hypnotherapist.util.uploadmusic.entity.FileState;
import com.garberia.hypnotherapist.util.uploadmusic.entity.UploadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the progress of audio uploads so an upload can resume: the ranges of each file
 * (upload_info) and the state of each file (upload_state), keyed by the file's path.
 */
public class Dao {

	private static final String DB_NAME = "upload.db";

	private final SQLiteOpenHelper helper;

	public Dao(Context context) {
		// Version 1. onCreate builds both tables only when upload.db does not yet exist, and with
		// the empty onUpgrade a changed schema here never reaches an existing file.
		helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("create table upload_info(_id integer PRIMARY KEY AUTOINCREMENT, thread_id integer, "
						+ "start_pos integer, end_pos integer, compelete_size integer, url char)");
				db.execSQL("create table upload_state(_id integer PRIMARY KEY AUTOINCREMENT, file_name char, "
						+ "url char, compelete_size integer, file_size integer, state integer)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	/** True when ranges of the file are saved. */
	public boolean exists(String url) {
		Cursor cursor = helper.getReadableDatabase().rawQuery("select count(*) from upload_info where url=?",
				new String[] { url });
		// count(*) always yields exactly one row, so moveToFirst succeeds and getInt(0) is 0 when
		// nothing matches.
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		return count > 0;
	}

	/** True when no range of the file is saved. */
	public boolean isNew(String url) {
		return !exists(url);
	}

	/**
	 * Each info becomes a new row with no check for an existing one, so saving twice for one url
	 * stores every range twice.
	 */
	public void saveRanges(List<DownloadInfo> infos, Context context) {
		SQLiteDatabase db = helper.getWritableDatabase();
		for (DownloadInfo info : infos) {
			ContentValues values = new ContentValues();
			values.put("thread_id", info.getThreadId());
			values.put("start_pos", info.getStartPos());
			values.put("end_pos", info.getEndPos());
			values.put("compelete_size", info.getCompleteSize());
			values.put("url", info.getUrl());
			db.insert("upload_info", null, values);
		}
	}

	public List<DownloadInfo> findRanges(String url) {
		// The UploadInfo rows are copied into a DownloadInfo list, which compiles because
		// UploadInfo extends DownloadInfo.
		return new ArrayList<DownloadInfo>(getInfos(url));
	}

	public List<UploadInfo> getInfos(String url) {
		List<UploadInfo> list = new ArrayList<UploadInfo>();
		Cursor cursor = helper.getReadableDatabase().rawQuery(
				"select thread_id, start_pos, end_pos, compelete_size, url from upload_info where url=?",
				new String[] { url });
		while (cursor.moveToNext()) {
			// The cursor indexes follow the select order: thread_id, start_pos, end_pos,
			// compelete_size, url.
			list.add(new UploadInfo(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3),
					cursor.getString(4)));
		}
		cursor.close();
		return list;
	}

	public void updateProgress(int threadId, int completeSize, String url, Context context) {
		ContentValues values = new ContentValues();
		values.put("compelete_size", completeSize);
		// Stores completeSize as the new total rather than adding to it, in every row with this
		// thread id and url.
		helper.getWritableDatabase().update("upload_info", values, "thread_id=? and url=?",
				new String[] { String.valueOf(threadId), url });
	}

	/** Removes the saved ranges of the file. */
	public void delete(String url) {
		helper.getWritableDatabase().delete("upload_info", "url=?", new String[] { url });
	}

	public void saveState(FileState state, Context context) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// Deleting first keeps one state row per url, so repeated saves replace rather than pile
		// up.
		db.delete("upload_state", "url=?", new String[] { state.getUrl() });
		ContentValues values = new ContentValues();
		values.put("file_name", state.getFileName());
		values.put("url", state.getUrl());
		values.put("compelete_size", state.getCompleteSize());
		values.put("file_size", state.getFileSize());
		values.put("state", state.getState());
		db.insert("upload_state", null, values);
	}

	/**
	 * Only the state row goes; the url's ranges stay until delete(url).
	 */
	public void deleteState(String url) {
		helper.getWritableDatabase().delete("upload_state", "url=?", new String[] { url });
	}
}
