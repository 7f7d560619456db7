/*
 * Serves read-only lookups from a packaged SQLite file, such as the province, city and district
 * tables. The first getInstance call builds one process-wide helper, and its constructor makes
 * sure the file exists under DB_PATH. If the file does not open, the same-named resource is copied
 * there, and the static handle db is then reopened through the helper. Later calls return that
 * first instance whatever DB_NAME they pass. Each query method builds a SELECT statement, runs it
 * with rawQuery on the shared handle and returns the open Cursor, which the caller must close.
 */
package com.garberia.hypnotherapist.util.dbhelp;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DBHelper4Address extends SQLiteOpenHelper {

	private static DBHelper4Address dbHelper;
	private static String DB_PATH = SetData.DB_PATH;
	/**
	 * The shared handle that every query method reads. checkDataBase sets it when a read-write
	 * open succeeds, and createDataBase replaces it with the helper's readable database.
	 */
	private static SQLiteDatabase db;
	String TAG = "DBHelper4Address";

	private DBHelper4Address(Context context, int version, String DB_NAME) {
		super(context, DB_NAME, null, version);
		// This runs after super, because createDataBase may call getReadableDatabase on this
		// helper, which needs the name and version already set.
		createDataBase(this, context, DB_NAME);
	}

	public static DBHelper4Address getInstance(Context context, String DB_NAME) {
		if (dbHelper != null) {
			return dbHelper;
		} else {
			// The value from SoftParam.getVersionCode becomes the helper's schema version;
			// onCreate and onUpgrade are empty, so the schema comes only from the copied file.
			int version = SoftParam.getVersionCode(context);
			dbHelper = new DBHelper4Address(context, version, DB_NAME);
			return dbHelper;
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * 将打包的db文件，复制到DB_PATH
	 * 
	 * @param context
	 */
	private static void copydatabase(Context context, String DB_NAME) {
		try {
			// The resource is looked up by the bare file name, so it must sit at the root of the
			// class loader's resources under exactly DB_NAME.
			InputStream myInput = context.getClassLoader().getResourceAsStream(DB_NAME);
			String outFileName = DB_PATH + DB_NAME;
			OutputStream myOutput = new FileOutputStream(outFileName);
			byte[] buffer = new byte[2048];
			int length;
			// Copies in 2048-byte chunks until read returns 0 or -1 at end of stream.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			myOutput.flush();
			myOutput.close();
			myInput.close();
		} catch (IOException e) {
			// Removes a partly written file, so that a later check does not open a truncated
			// database, and then rethrows unchecked.
			new File(DB_PATH + DB_NAME).delete();
			throw new RuntimeException("Copying " + DB_NAME + " to " + DB_PATH + " failed", e);
		}
	}

	/**
	 * 创建数据库，如果之前不存在，则调用copydatabase()进行复制
	 * 
	 * @param dbHelper
	 * @param context
	 */
	private static void createDataBase(DBHelper4Address dbHelper, Context context, String DB_NAME) {

		// Besides returning a flag, this call may leave db open on the file.
		boolean dbExist = checkDataBase(DB_NAME);
		if (!dbExist) {
			copydatabase(context, DB_NAME);
			db = dbHelper.getReadableDatabase();

		} else if (db != null) {
			// 且该事例已被其他数据库实例占用
			db.close();
			// The file already existed: the read-write handle opened by checkDataBase is closed
			// and replaced with the helper's readable database.
			db = dbHelper.getReadableDatabase();
		}
	}

	private static boolean checkDataBase(String DB_NAME) {
		boolean result = false;
		File dir = new File(DB_PATH);
		// A missing directory is created and no open is tried, so the result then depends only on
		// whether db is still set from an earlier call.
		if (!dir.exists()) {
			dir.mkdirs();
		} else {
			try {
				String myPath = DB_PATH + DB_NAME;
				Log.v("DBHelper::checkDataBase", "myPath=" + myPath);
				// If the file is absent the open throws, the catch runs and db keeps its old
				// value.
				db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
			} catch (Exception e) {
				e.printStackTrace();
				dir.mkdirs();
			}
		}

		// Because db is static, a handle left by an earlier call also counts as the database
		// existing.
		if (db != null) {
			result = true;
		}
		return result;
	}

	// 访问数据功能进行数据库操作
	public Cursor findAll(String table) {

		StringBuilder sb = new StringBuilder();
		sb.append("select * from ").append(table);

		// Table names cannot be bound as parameters, so the name is appended to the SQL text.
		Cursor cursor = db.rawQuery(sb.toString(), null);
		return cursor;
	}

	/**
	 * SELECT * FROM mix WHERE title = 'holiday_time'  order by ID asc
	 * 
	 * @param table
	 * @param keyString
	 * @param value
	 * @return
	 */
	public Cursor findByKeyString(String table, String keyString, String value) {

		StringBuilder sb = new StringBuilder();
		sb.append("select * from ").append(table).append(" where ").append(keyString).append("=?").append("  order by ")
				.append("ID").append(" asc ");

		// Only the value is bound through the ? placeholder. For example, ("mix", "title",
		// "holiday_time") yields the query in the javadoc, with rows in ascending ID order.
		Cursor cursor = db.rawQuery(sb.toString(), new String[] { String.valueOf(value) });
		return cursor;
	}

	// 访问数据功能进行数据库操作 int
	public Cursor findByKeyF(String table, String key, int value) {

		StringBuilder sb = new StringBuilder();
		sb.append("select * from ").append(table).append(" where ").append(key).append("=").append(value);

		Cursor cursor = db.rawQuery(sb.toString(), null);

		if (cursor == null) {
			cursor = null;
		}
		return cursor;
	}

	public Cursor findByKeyF(String table, String[] key, int[] value) {

		StringBuilder sql = new StringBuilder();
		sql.append("select * from " + table + " where ");

		// Keys and values are paired by index, so value must be at least as long as key. For
		// example, key {"A","B"} and value {1,2} give "select * from t where A=1 and B=2".
		for (int i = 0; i < key.length; i++) {
			sql.append(key[i] + "=" + value[i]);
			if (i < key.length - 1) {
				sql.append(" and ");
			}
		}
		Cursor query = db.rawQuery(sql.toString(), null);
		if (query == null) {
			query = null;
		}

		return query;
	}

	/**
	 * SELECT * from Province where ID = 1
	 * 
	 * @param table
	 * @param ID
	 * @return
	 */
	public Cursor findProvinceNameById(String table, int ID) {

		StringBuilder sb = new StringBuilder();
		sb.append(" SELECT * from ").append(table).append(" where ID = ").append(ID);

		Cursor cursor = db.rawQuery(sb.toString(), null);

		Log.v(TAG, "findProvinceNameById::" + sb.toString());
		return cursor;
	}

	/**
	 * SELECT * from City where ProvinceID = 1 and ID = 53
	 * 
	 * @param table
	 * @param provinceID
	 * @param cityID
	 * @return
	 */
	public Cursor findProvinceNameCityByID(String table, int provinceID, int cityID) {

		StringBuilder sb = new StringBuilder();
		// For example, ("City", 1, 53) gives "SELECT * from City where ProvinceID = 1 and ID =
		// 53".
		sb.append("SELECT * from ").append(table).append(" where ProvinceID = ").append(provinceID).append(" and ").append("ID = ").append(cityID);

		Cursor cursor = db.rawQuery(sb.toString(), null);

		Log.v(TAG, "findProvinceNameCityByID::" + sb.toString());
		return cursor;
	}
	/**
	 * SELECT * from District where ProvinceID =1 and CityID = 1 and ID =1
	 * @param table
	 * @param provinceID
	 * @param cityID
	 * @param districtID
	 * @return
	 */
	public Cursor findDistrictByID(String table, int provinceID, int cityID,int districtID) {

		StringBuilder sb = new StringBuilder();
		// Matches on all three columns. For example, ("District", 1, 1, 1) ends with "CityID = 1
		// and ID =1".
		sb.append("SELECT * from ").append(table).append(" where ProvinceID = ").append(provinceID).append(" and ")
		.append("CityID = ").append(cityID).append(" and ").append("ID =").append(districtID);

		Cursor cursor = db.rawQuery(sb.toString(), null);
		
		Log.v(TAG, "findDistrictByID::" + sb.toString());
		return cursor;
	}
}
