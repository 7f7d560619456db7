/*
 * Gives activities read and write access to the prebuilt content database. The constructor calls
 * createDataBase, which keeps a direct read-write handle in db when the file already opens;
 * otherwise it copies the bundled file out of class-loader resources and opens it through
 * SQLiteOpenHelper. Every query and write then uses that shared db field, so a helper must be
 * constructed before use and not used after close. Query methods return null instead of throwing
 * when SQLite reports an error, and write methods return false.
 */
package com.garberia.hypnotherapist.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.garberia.hypnotherapist.util.dbhelp.DbConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a prebuilt SuperHypnotist320.db in the app's databases folder (DbConstants.DATABASE_DIR, as
 * SQLiteOpenHelper opens it), copying it from the class loader's resources when it cannot be opened.
 */
public class CommentDBHelper extends SQLiteOpenHelper {

	/**
	 * Must end in a separator, because file paths are built by plain concatenation with DB_NAME.
	 */
	private static String DB_PATH = DbConstants.DATABASE_DIR;
	private static String DB_NAME = "SuperHypnotist320.db";
	private SQLiteDatabase db;
	private Context myContext;
	
	public CommentDBHelper(Context context) {
		// Version 1 with empty onCreate and onUpgrade means SQLiteOpenHelper never builds or
		// migrates the schema; all tables come from the copied file.
		super(context, DB_NAME, null, 1);
		this.myContext = context;
		createDataBase();
	}

	public void createDataBase() {
		// When the existing file opens, db already holds the handle set by checkDataBase and
		// nothing more is needed.
		boolean dbExist = checkDataBase();
		if (dbExist) {
		} else {
			this.copydatabase();
			db = this.getWritableDatabase();
		}
	}

	private boolean checkDataBase() {
		boolean checkdb = false;
		// A missing directory is created and reported as no database, which triggers the copy; an
		// existing directory leads to an open attempt, and a failure there also leaves db null.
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
			// Streams the resource named DB_NAME in 2048-byte chunks; read returns -1 at end of
			// stream, which ends the loop.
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
			Log.e("test", e.getMessage());
			// Removes any partly written file so a later checkDataBase does not open it, then
			// fails construction with an unchecked exception.
			new File(DB_PATH + DB_NAME).delete();
			throw new IllegalStateException("Copying " + DB_NAME + " failed", e);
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
			// pid is concatenated into the WHERE clause rather than bound, so a null pid gives
			// pid=null, which matches no rows.
			mCursor = db.query(table, keys, "pid=" + pid, null, null, null, null,null);
		} catch (Exception e) {
		}
		return mCursor;
	}
	
	public Cursor find(String table, String[] keys, Integer rowId) {
		Cursor mCursor = null;
		try {
			if (rowId != null) {
				// A null rowId returns every row of the table.
				mCursor = db.query(table, keys, "_id=" + rowId, null, null, null,null, null);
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
			// value is bound as a string argument; a null value throws inside toString, and the
			// catch turns that into a null cursor.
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

	
	public boolean InsertOrUpdate(String table, Integer rowId, String title,
			String content, String code) {
		boolean ret = true;
		ContentValues values = new ContentValues();
		values.put(SetData.CONTENT, content);
		values.put("code", code);
		values.put(SetData.TITLE, title);
		try {
			if (rowId != null) {
				// update returns the number of affected rows and insert returns the new row id or
				// -1, so both map to true only when a row was written.
				ret = db.update(table, values, SetData.ID + "=" + rowId, null) > 0 ? true: false;
			} else {
				ret = db.insert(table, null, values) > 0 ? true : false;
			}
		} catch (Exception e) {
			ret = false;
		}
		return ret;
	}
	
	
	public boolean InsertOrUpdateSave(String table,Integer saveid, String name,String music,String volume,Integer choose) {
		boolean ret = true;
		ContentValues values = new ContentValues();
		System.out.println("name"+name);
		values.put("name", name);
		values.put("music", music);
		values.put("volume", volume);
		values.put("choose", choose);
		try {
			// A non-null saveid updates the row with that _id; null inserts a new row.
			if (saveid != null) {
				ret = db.update(table, values,"_id" + "=" + saveid, null) > 0 ? true: false;
			} else {
				System.out.println(name+":"+music+":"+volume+":"+choose);
				ret = db.insert(table, null, values) > 0 ? true : false;
			}
		} catch (Exception e) {
			ret = false;
		}
		return ret;
	}
	
	
	public boolean InsertOrUpdateFavorites(String table,Integer saveid,Integer superhypnotistId,Integer share,String title,String username){
		boolean ret = true;
		ContentValues values = new ContentValues();
		values.put("superhypnotistId", superhypnotistId);
		values.put("share", share);
		values.put(SetData.TITLE, title);
		values.put("sharename", username);
		try {
			if (saveid!= null) {
				System.out.println("update");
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
			// rowId is concatenated, so a null rowId becomes _id=null, deletes nothing and returns
			// false.
			ret = db.delete(table, SetData.ID + "=" + rowId, null) > 0 ? true: false;
		} catch (Exception e) {
		}
		return ret;
	}
	
	@Override
	public synchronized void close() {
		// Closes the connection managed by SQLiteOpenHelper, then the handle in db, which may be
		// the one opened directly in checkDataBase.
		super.close();
		if (db.isOpen()) {
			db.close();
		}
	}

}
