/*
 * Opens the bundled audio-mix database Audio.db and exposes queries and writes over its mix
 * tables. Construction tries a direct read-write open under SetData.DB_PATH; if that fails, it
 * copies the file from class-loader resources and opens it through SQLiteOpenHelper, keeping the
 * handle in db. Most lookups and deletes match the id column, while findMix and deleteMixAudio
 * match mix_id, which InsertOrUpdateMixSave fills to tie audio rows to a mix. Errors are caught:
 * queries yield null, boolean writes yield false and InsertOrUpdateSave1 yields -1.
 */
package com.garberia.hypnotherapist.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DBHelper extends SQLiteOpenHelper {

	/**
	 * Shared with SetData so both use the same absolute path; its trailing separator is what makes
	 * DB_PATH + DB_NAME a valid file path.
	 */
	private static String DB_PATH = SetData.DB_PATH;

	private static String DB_NAME = "Audio.db";

	private SQLiteDatabase db;

	private Context myContext;

	public DBHelper(Context context) {
		super(context, DB_NAME, null, 1);
		this.myContext = context;
		createDataBase();
	}

	public void createDataBase() {
		boolean dbExist = checkDataBase();
		if (dbExist) {
		} else {
			this.copydatabase();
			db = this.getWritableDatabase();
		}
	}

	private boolean checkDataBase() {
		boolean checkdb = false;
		// An absent directory is created and reported as false so the file gets copied; otherwise
		// a failed open leaves db null, which also reports false.
		File dbf = new File(DB_PATH);
		if (!dbf.exists()) {
			dbf.mkdir();
		} else {
			try {
				String myPath = DB_PATH + DB_NAME;
				db = SQLiteDatabase.openDatabase(myPath, null,
						SQLiteDatabase.OPEN_READWRITE);
			} catch (SQLiteException e) {
			}
		}
		if (db != null) {
			checkdb = true;
		} else {
			checkdb = false;
		}
		return checkdb;
	}

	public void copydatabase() {
		try {
			InputStream myInput = myContext.getClassLoader()
					.getResourceAsStream(DB_NAME);
			String outFileName = DB_PATH + DB_NAME;
			OutputStream myOutput = new FileOutputStream(outFileName);
			byte[] buffer = new byte[2048];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			myOutput.flush();
			myOutput.close();
			myInput.close();
		} catch (IOException e) {
			// Deletes the partly written file and rethrows unchecked, so construction fails
			// instead of continuing without a database.
			Log.e("test", e.getMessage());
			new File(DB_PATH + DB_NAME).delete();
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	public Cursor showContent(String table, String[] keys, Integer pid){
		Cursor mCursor = null;
		try {
			mCursor = db.query(table, keys, "pid=" + pid, null, null, null, null,null);
		} catch (Exception e) {
		}
		return mCursor;
	}
	
	public Cursor findMix(String table, String[] keys, Integer rowId) {
		Cursor mCursor = null;
		try {
			if (rowId != null) {
				// rowId is concatenated into the clause; a null rowId returns all rows of the
				// table instead.
				mCursor = db.query(table, keys, "mix_id=" + rowId, null, null, null,null, null);
			} else {
				mCursor = db.query(table, keys, null, null, null, null, null,null);
			}
		} catch (Exception e) {
		}
		return mCursor;
	}
	
	public Cursor find(String table, String[] keys, Integer rowId) {
		Cursor mCursor = null;
		try {
			if (rowId != null) {
				// Matches the id column, while the content helper's equivalent matches _id.
				mCursor = db.query(table, keys, "id=" + rowId, null, null, null,null, null);
			} else {
				mCursor = db.query(table, keys, null, null, null, null, null,null);
			}
		} catch (Exception e) {
		}
		return mCursor;
	}
	
	public Cursor find(String table, String[] keys) {
		Cursor mCursor = null;
		try {
			mCursor = db.query(table, keys, null, null, null, null, null, null);
		} catch (Exception e) {
		}
		return mCursor;
	}
	
	public Cursor find(String table, String[] keys, String codelike) {
		Cursor mCursor = null;
		try {
			if (codelike != null) {
				mCursor = db.query(table, keys, "code like ?", new String[] { codelike }, null, null, null, null);
			} else {
				mCursor = db.query(table, keys, null, null, null, null, null,null);
			}
		} catch (Exception e) {
		}
		return mCursor;
	}
	
	public Cursor find(String table, String[] keys, String key, Object value) {
		Cursor mCursor = null;
		try {
			// value is bound as a string argument; a null value throws inside toString, which
			// becomes a null cursor.
			mCursor = db.query(table, keys, key + "=?", new String[] { value.toString() }, null, null, null, null);
		} catch (Exception e) {
		}
		return mCursor;
	}
	
	public Cursor find(String table, String[] keys, String key, Object value,String groupBy, String having, String column) {
		Cursor mCursor = null;
		try {
			// column is passed as the ORDER BY clause.
			mCursor = db.query(table, keys, key + "=?", new String[] { value.toString() }, null, null, column, null);
		} catch (Exception e) {
		}
		return mCursor;
	}

	/**
	 * Stores one audio entry of a mix: returnId goes into mix_id, and audioid and volume fill the
	 * row; a non-null saveid updates the row with that id instead of inserting.
	 */
	public boolean InsertOrUpdateMixSave(String table, Integer saveid, int returnId,
			String audioid, float volume) {
		boolean ret = true;
		ContentValues values = new ContentValues();
		values.put("mix_id", returnId);
		values.put("audio_id", audioid);
		values.put("volume", volume);
		try {
			if (saveid != null) {
				ret = db.update(table, values, "id" + "=" + saveid, null) > 0 ? true: false;
			} else {
				ret = db.insert(table, null, values) > 0 ? true : false;
			}
		} catch (Exception e) {
			ret = false;
		}
		return ret;
	}
	
	public boolean InsertOrUpdateSave(String table,Integer saveid, String name,String icon) {
		boolean ret = true;
		ContentValues values = new ContentValues();
		System.out.println("name"+name + saveid);
		values.put("name", name);
		// The icon column is filled with a single space, whatever icon is passed.
		values.put("icon", " ");
		try {
			if (saveid != null) {
				ret = db.update(table, values,"id" + "=" + saveid, null) > 0 ? true: false;
			} else {
				ret = db.insert(table, null, values) > 0 ? true : false;
			}
		} catch (Exception e) {
			ret = false;
		}
		return ret;
	}
	
	/**
	 * Returns the raw result instead of a boolean: for an update, the number of rows changed (0
	 * when saveid matches nothing); for an insert, the new row id; and -1 when the insert fails or
	 * an exception is caught.
	 */
	public long InsertOrUpdateSave1(String table,Integer saveid, String name,String icon) {
		long ret = -1;

		ContentValues values = new ContentValues();
		System.out.println("saveid"+saveid);
		values.put("name", name);
		values.put("icon", " ");
		try {
			if (saveid != null) {//如果不为空的时候表示执行update
				ret = db.update(table, values,"id" + "=" + saveid, null);
				
			} else {//如果为空的时候执行insert
				ret = db.insert(table, null, values);
			}
		} catch (Exception e) {//出错时返回-1
			Log.e("插入或更新出错", e.toString());
			ret = -1;
		}
		return ret;
	}
	
	public boolean InsertOrUpdateFavorites(String table,Integer saveid,Integer superhypnotistId,Integer share,String title,String username) {
		boolean ret = true;
		ContentValues values = new ContentValues();
		values.put("superhypnotistId", superhypnotistId);
		values.put("share", share);
		values.put("title", title);
		values.put("sharename", username);
		try {
			if (saveid!= null) {
				System.out.println("update");
				// Unlike the other writers here, this one matches the row on _id.
				ret = db.update(table, values,"_id" + "=" + saveid, null) > 0 ? true: false;
			} else {
				System.out.println(superhypnotistId+":"+share);
				ret = db.insert(table, null, values) > 0 ? true : false;
			}
		} catch (Exception e) {
			ret = false;
		}
		return ret;
	}
	

	public boolean delete(String table, Integer rowId) {
		boolean ret = false;
		try {
			// Removes one row by id; deleteMixAudio below removes every row with a given mix_id,
			// for example all audio entries of one mix.
			ret = db.delete(table, "id" + "=" + rowId, null) > 0 ? true: false;
		} catch (Exception e) {
		}
		return ret;
	}
	
	public boolean deleteMixAudio(String table, Integer rowId) {
		boolean ret = false;
		try {
			ret = db.delete(table, "mix_id" + "=" + rowId, null) > 0 ? true: false;
		} catch (Exception e) {
		}
		return ret;
	}
	@Override
	public synchronized void close() {
		super.close();
		// Also closes the handle opened directly in checkDataBase, which SQLiteOpenHelper's own
		// close does not track.
		if (db.isOpen()) {
			db.close();
		}
	}

}
