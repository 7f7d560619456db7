/*
 * Keeps one process-wide SQLiteOpenHelper over a prepackaged address database, such as the
 * province, city and district tables. On construction it opens the file in DATABASE_DIR directly,
 * or copies it out of a class-loader resource when the file can't be opened, and then swaps in a
 * handle from getReadableDatabase. The open handle lives in a static field that every query method
 * reads. Queries are built as raw SQL strings, and each returns a Cursor for the caller to iterate
 * and close.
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

public class AddressDbHelper extends SQLiteOpenHelper {

	/**
	 * The static initializer copies DbConstants.DATABASE_DIR once, when the class loads, so a
	 * later reassignment of that field doesn't reach this class.
	 */
	private static String databaseDir = DbConstants.DATABASE_DIR;
	String logTag = "DBHelper4Address";

	/**
	 * The single handle used by all query methods. It is set by checkDatabase or initDatabase and
	 * shared across every caller of the singleton.
	 */
	private static SQLiteDatabase database;

	private static AddressDbHelper instance = null;

	/**
	 * Only the first call builds the helper. Later calls return the same instance and ignore their
	 * context and databaseName arguments.
	 */
	public static AddressDbHelper getInstance(Context context, String databaseName) {

		if (AddressDbHelper.instance != null) {
			return AddressDbHelper.instance;
		} else {
			// The database version follows the app's version code. Because onCreate and onUpgrade
			// are empty, a version change runs no schema work.
			int databaseVersion = AppVersionUtil.getVersionCode(context);

			AddressDbHelper.instance = new AddressDbHelper(context,
					databaseVersion, databaseName);
			return AddressDbHelper.instance;
		}

	}

    private AddressDbHelper(Context context, int DBVersion, String databaseName) {
        super(context, databaseName, null, DBVersion);

        // Opening or copying happens here, during construction, so the file is ready before
        // getInstance returns.
        initDatabase(this, context, databaseName);
    }

	/**
	 * Streams the resource named databaseName through a 2048-byte buffer into DATABASE_DIR plus
	 * databaseName, overwriting any file already there. An IOException is swallowed, so a failed
	 * copy leaves whatever bytes were written.
	 */
	private static void copyDatabaseFromAssets(Context context, String databaseName) {
		try {
			InputStream input = context.getClassLoader().getResourceAsStream(
					databaseName);
			String outFileName = databaseDir + databaseName;
			OutputStream output = new FileOutputStream(outFileName);
			byte[] buffer = new byte[2048];
			int length;
			while ((length = input.read(buffer)) > 0) {
				output.write(buffer, 0, length);
			}
			output.flush();
			output.close();
			input.close();
		} catch (IOException e) {
		}
	}

	/**
	 * If the file couldn't be opened, it is copied and then opened through the helper. Otherwise
	 * the direct read-write handle that checkDatabase opened is closed before it is replaced, so
	 * two handles are never kept.
	 */
	private static void initDatabase(AddressDbHelper mAddressDBHelper, Context context, String databaseName) {
		if (!checkDatabase(databaseName)) {
			copyDatabaseFromAssets(context, databaseName);
			database = mAddressDBHelper.getReadableDatabase();
		} else {
			if (database != null) {
				database.close();
				database = mAddressDBHelper.getReadableDatabase();
			}
		}
	}

	/**
	 * Has a side effect: when the directory exists, it sets the static database field to a direct
	 * read-write handle. The return value comes from that field, so a handle left from an earlier
	 * open also counts as true. A missing directory is created, and no open is tried.
	 */
	private static boolean checkDatabase(String databaseName) {
		boolean result = false;

		File dir = new File(databaseDir);
		if (!dir.exists()) {
			dir.mkdirs();
		} else {
			try {
				String myPath = databaseDir + databaseName;
				Log.v("DBHelper::checkDataBase", "myPath=" + myPath);
				database = SQLiteDatabase.openDatabase(myPath, null,
						SQLiteDatabase.OPEN_READWRITE);
			} catch (Exception e) {
				e.printStackTrace();
				dir.mkdirs();
			}
		}
		return database != null ? true : result;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 *
	 * @Title: queryTable
	 * @Description: 查询整個表的数据
	 * @param table
	 *            :表名,
	 * @return：Cursor
	 */
	public Cursor queryTable(String table) {
		// The table name is concatenated into the SQL text, so it must be a real table name and
		// not user input.
		StringBuilder sql = new StringBuilder();
		sql.append("select * from ").append(table);
		return database.rawQuery(sql.toString(), null);
	}

	public Cursor queryByField(String table, String field, String condition) {
		// Only condition is bound as a parameter, and table and field are inlined. Rows are sorted
		// by an ID column, which the table must have.
		String sql =
				"select * from " + table + " where " + field + "=?  order by ID asc ";

		return database.rawQuery(sql, new String[] { String.valueOf(condition) });
	}

	public Cursor queryByIntField(String table, String field, int value) {
		// The int value is written into the SQL as a literal, so no selection arguments are
		// needed.
		String sql = "select * from " + table + " where " + field + "=" + value;

		Cursor cursor = database.rawQuery(sql, null);
		return cursor != null ? cursor : null;
	}

	public Cursor queryByFields(String table, String[] fields, int[] values) {
		StringBuilder sqlBuilder = new StringBuilder();
		// Builds "f0=v0 and f1=v1 ..." by pairing fields and values by index, so values must be at
		// least as long as fields.
		sqlBuilder.append("select * from " + table + " where ");
		for (int i = 0; i < fields.length; i++) {
			sqlBuilder.append(fields[i] + "=" + values[i]);
			if (i < fields.length - 1) {
				sqlBuilder.append(" and ");
			}
		}
		Cursor cursor = database.rawQuery(sqlBuilder.toString(), null);
		return cursor != null ? cursor : null;
	}

	/**
	 *
	 * @param ID: 传入的省代号
	 * @return ： 返回一个Cursor，指向的是返回的省的名字
	 */
	public Cursor findProvinceNameById(String tableName,int ID) {
		StringBuilder sql = new StringBuilder();
		// Looks up one row by ID in the given province table, and logs the finished SQL at verbose
		// level.
		sql.append(" SELECT * from ").append(tableName).append(" where ID = ").append(ID);
		Cursor cursor = database.rawQuery(sql.toString(), null);
		Log.v(logTag, "findProvinceNameById::"+sql.toString());
		return cursor;
	}
	
	public Cursor findProvinceNameCityById(String tableName,int provinceID,int ID) {
		StringBuilder sql = new StringBuilder();
		// Matches a city row by its province key and its own ID, because city IDs are scoped to
		// their province.
		sql.append("SELECT * from ").append(tableName).append( " where ProvinceID = ").append(provinceID)
		.append(" and ID = ").append(ID);
		Cursor cursor =  database.rawQuery(sql.toString(), null);
		Log.v(logTag, "findProvinceNameCityByID::"+sql.toString());
		return cursor;
	}

	/**
	 * 按省、市和区的代号查询区
	 *
	 * @return：Cursor
	 */
	public Cursor findDistrictById(String tableName,int proID, int cityID, int ID) {
		StringBuilder sql = new StringBuilder();
		// A district row must match all three keys: province, city and district ID.
		sql.append("SELECT * from ").append(tableName).append(" where ProvinceID = ").append(proID)
		.append(" and CityID = ").append(cityID).append(" and ID =").append(ID);
		Cursor cursor =  database.rawQuery(sql.toString(), null);
		Log.v(logTag, "findDistrictByID::"+sql.toString());
		return cursor;
	}

}
