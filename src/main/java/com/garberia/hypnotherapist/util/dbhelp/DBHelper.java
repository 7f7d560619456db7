/*
 * Ships a prebuilt SQLite file inside the app's resources and keeps one writable handle to it in
 * the database field, which every query and write method below uses. The constructor calls
 * initDatabase, so the file is opened from DB_DIR, or copied there from the class loader when
 * opening fails, before the helper's getWritableDatabase runs onUpgrade as needed. Most remaining
 * methods build SQL for audio, mix, mix-audio, sync, favorites and download tables. They return
 * Cursors the caller must close, a boolean or row id for writes, or nothing for plain execSQL
 * statements.
 */
package com.garberia.hypnotherapist.util.dbhelp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dowmmusic.entity.DownloadState;
import com.garberia.hypnotherapist.util.family.DownloadSong;
import com.garberia.hypnotherapist.util.family.KnowledgeEntity;
import com.garberia.hypnotherapist.util.family.MixAudioSync;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DBHelper extends SQLiteOpenHelper {

	/**
	 * The same name serves three purposes: the resource read by copyDatabase, the file opened
	 * under DB_DIR, and the name given to SQLiteOpenHelper.
	 */
	private static String DB_NAME = "Audio4.db";
	/**
	 * Joined directly with DB_NAME by string concatenation, so the directory value must end with a
	 * path separator. It is static, so every instance shares it.
	 */
	private static String DB_DIR  = DbConstants.DATABASE_DIR;
	/**
	 * First set by the openDatabase call in checkDatabase, then replaced in initDatabase by the
	 * helper's writable database. All query and write methods below use this handle.
	 */
	private SQLiteDatabase database;

	/**
	 * Needed by copyDatabase for its class loader and by onUpgrade to look up string resources.
	 */
	private Context context;

	/**
	 * Passed to SQLiteOpenHelper. A stored version below 4 makes the helper call onUpgrade with
	 * newVersion 4, the only case there that changes the schema.
	 */
	private final static int DB_VERSION = 4;

	public DBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		this.context = context;
		DB_DIR = DbConstants.DATABASE_DIR;
		// Runs here so the database field is already set before any other method is called; an
		// exception from getWritableDatabase makes construction fail.
		initDatabase();
	}

	/**
	 * Public, so it can be called again later; each call repeats the check and reassigns the
	 * database field.
	 */
	public void initDatabase() {
		if (!checkDatabase()) {
			copyDatabase();
		}
		// getWritableDatabase is where the helper compares versions and runs onUpgrade; the
		// columns added there exist only after this line.
		database = getWritableDatabase();
	}

	/**
	 * Returns true only when the database field is non-null after the attempt. The field, not a
	 * local, is tested, so a handle left by an earlier initDatabase call also counts as found.
	 */
	private boolean checkDatabase() {
		boolean result = false;
		File dir = new File(DB_DIR);
		// A missing directory is created with mkdir, which makes only the last path level. No open
		// is tried in that case, so the result is false and the caller copies the file.
		if (!dir.exists()) {
			dir.mkdir();
		} else {
			try {
				// Opening a file that does not exist throws; the exception is printed and the
				// field stays null, so the caller copies the file.
				database = SQLiteDatabase.openDatabase(DB_DIR + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (database != null) {
			result = true;
		}

		return result;
	}

	/**
	 * Streams the resource named DB_NAME from the class loader to DB_DIR + DB_NAME, replacing any
	 * file already there. Any exception is logged under the tag "test" and the method returns
	 * without rethrowing.
	 */
	public void copyDatabase() {
		InputStream is;
		OutputStream os;
		try {
			is = context.getClassLoader().getResourceAsStream(DB_NAME);
			String outputFileName = DB_DIR + DB_NAME;
			os = new FileOutputStream(outputFileName);
			// The file is copied in 2 KB chunks; the last chunk is written with its real length,
			// so a 5000-byte file takes two full writes plus one of 904 bytes.
			byte[] buffer = new byte[2 * 1024];
			int length;
			// read returns -1 at end of stream, which ends the loop.
			while ((length = is.read(buffer)) > 0) {
				os.write(buffer, 0, length);
			}
			os.flush();
			os.close();
			is.close();
		} catch (Exception ex) {
			Log.e("test", ex.getMessage());
		}
	}

	/**
	 * Creates nothing, so every table used below must already exist in the copied file;
	 * createTable is not called from here.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	/**
	 * Dispatches on newVersion. Version 3 does nothing here. Version 4 adds name_en to audio_new
	 * and mix, but only when oldVersion is below 4. Any other newVersion returns at once and skips
	 * the mix_audio step after the switch.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.e("test", "onUpgrade is running ");
		Log.e("test", "oldVersion=" + oldVersion);
		Log.e("test", "newVersion=" + newVersion);
		switch (newVersion) {
		case 3:
			break;
		case 4:
			// ALTER TABLE ADD COLUMN fails when the column already exists; this guard keeps the
			// additions to upgrades that start from an older file.
			if(oldVersion < 4){
			StringBuilder builder = new StringBuilder();
			
			builder.append("ALTER TABLE audio_new ADD COLUMN name_en TEXT");
			db.execSQL(builder.toString());
			//音频表
			for(int i = 1; i <= 45; i++){
				if(i != 33 && i != 34){
					builder.setLength(0);
					// getIdentifier returns 0 when no such resource exists, and getString(0) then
					// throws Resources.NotFoundException, which nothing here catches. Every id in
					// the loop therefore needs a matching string.
					int stringId = context.getResources().getIdentifier("db_4_audio_name_" + i, "string", context.getPackageName());
			    	String audioName_en = context.getString(stringId);
					
					// The resource text is placed between single quotes in the SQL, so it must not
					// itself contain a single quote.
					builder.append("UPDATE audio_new SET name_en = '"+audioName_en+"' WHERE audioId = "+i+"");
					db.execSQL(builder.toString());
				}
			}
			//混音表
			builder.setLength(0);
			builder.append("ALTER TABLE mix ADD COLUMN name_en TEXT");
			db.execSQL(builder.toString());
			// Mix rows 1 to 7 get name_en from db_4_mix_name_<i>, matched on the id column.
			for(int i = 1; i <= 7; i++){
				builder.setLength(0);
				int stringId = context.getResources().getIdentifier("db_4_mix_name_" + i, "string", context.getPackageName());
		    	String mixName_en = context.getString(stringId);
				
				builder.append("UPDATE mix SET name_en = '"+mixName_en+"' WHERE id = "+i+"");
				db.execSQL(builder.toString());
			}
			}
			break;
		default:
			return;
		}
	    // Reached only when newVersion is 3 or 4. An upgrade from version 2 adds the mix 5 / audio
	    // 7 pair with volume 0.5.
	    if(oldVersion == 2){
	    	StringBuilder builder = new StringBuilder();
	    	builder.append("SELECT * FROM mix_audio WHERE mix_id = 5 and audio_id = 7");
	    	Cursor cursor = db.rawQuery(builder.toString(), null);
	    	// Testing the row count first means the pair is inserted only when it is not already
	    	// present.
	    	if(cursor.getCount() <= 0){
	    		builder.setLength(0);
	    		builder.append("INSERT INTO mix_audio (mix_id , audio_id , volume) VALUES(5,7,0.5)");
	    		db.execSQL(builder.toString());
	    	}
	    	cursor.close();
	    }
	}

	/**
	 * Flag 0 creates download_info, flag 1 Medix_Pub_Sync_Sleep and flag 2
	 * Medix_Pub_Sync_SleepDetail; any other flag leaves the statement empty. No IF NOT EXISTS is
	 * used, so creating a table that already exists throws.
	 */
	public void createTable(SQLiteDatabase db, int tableFlag) {
		String TABLE_CREATE_MEMBER = "";
		switch (tableFlag) {
		case 0:
			TABLE_CREATE_MEMBER = "create table download_info(_id integer"
					+ " PRIMARY KEY AUTOINCREMENT, thread_id integer,"
					+ " start_pos integer, end_pos integer, compelete_size integer,url char)";
			break;
		case 1:
			TABLE_CREATE_MEMBER = "CREATE TABLE Medix_Pub_Sync_Sleep(" + "ID integer NOT NULL PRIMARY KEY AUTOINCREMENT"
					+ " , " + "SleepID varchar(50) NOT NULL" + ", " + "MemberID integer NOT NULL" + ", "
					+ "InBedTime integer NOT NULL" + ", " + "SleepTime integer NOT NULL" + ", "
					+ "DeepSleepTime integer NOT NULL" + ", " + "SleepScore integer NOT NULL" + ", "
					+ "Remark varchar(50) NOT NULL" + ", " + "WakeupState integer NOT NULL" + ","
					+ "StartDate date NOT NULL" + "," + "EndDate date NOT NULL" + "," + "CreatedDate date NOT NULL" + ","
					+ "UpdatedDate date NOT NULL" + "," + "IsDeleted integer NOT NULL)";
			break;
		case 2:
			TABLE_CREATE_MEMBER = "CREATE TABLE Medix_Pub_Sync_SleepDetail("
					+ "ID integer NOT NULL PRIMARY KEY AUTOINCREMENT" + " ," + "MemberID integer NOT NULL" + ","
					+ "SleepID varchar(50) NOT NULL" + ", " + "SleepDetailID varchar(50) NOT NULL" + ", "
					+ "SleepQuality float NOT NULL" + "," + " SampleCount integer NOT NULL" + "," + " ActCount integer NOT NULL"
					+ "," + " TurnCount integer NOT NULL" + "," + "CreatedDate date NOT NULL" + ","
					+ "UpdatedDate date NOT NULL" + "," + "IsDeleted integer NOT NULL)";
			break;
		default:
			break;
		}

		db.execSQL(TABLE_CREATE_MEMBER);

	}

	/**
	 * 普通查询
	 * 
	 * @param tableName
	 *            表名
	 * @param colums
	 *            需要查询的列
	 * @param parentId
	 *            父ID
	 * @return Cursor
	 */
	public Cursor queryByPid(String tableName, String[] colums, Integer parentId) {
		// This method and the other Cursor queries below that use try/catch swallow any exception
		// and return null. Callers must check for null and close a non-null cursor.
		Cursor cursor = null;
		try {

			// parentId is joined into the text, so null gives "pid=null", which matches no row in
			// SQLite.
			cursor = database.query(tableName, colums, "pid=" + parentId, null, null, null, null);
		} catch (Exception ex) {

		}
		return cursor;
	}

	/**
	 * 通过ID查询单条记录
	 * 
	 * @param tableName
	 *            表名
	 * @param colums
	 *            需要查询的列
	 * @param Id
	 *            ID
	 * @return Cursor
	 */
	public Cursor queryById(String tableName, String[] colums, Integer Id) {
		Cursor cursor = null;
		try {
			// A null Id drops the filter and returns every row of the table.
			if (Id != null) {
				cursor = database.query(tableName, colums, "_id=" + Id, null, null, null, null);
			} else {
				cursor = database.query(tableName, colums, null, null, null, null, null);
			}
		} catch (Exception ex) {

		}
		return cursor;
	}

	public Cursor queryAll(String tableName, String[] colums) {
		Cursor cursor = null;
		try {
			cursor = database.query(tableName, colums, null, null, null, null, null);
		} catch (Exception ex) {

		}
		return cursor;
	}

	/**
	 * 通过Code查询单条记录
	 * 
	 * @param tableName
	 *            表名
	 * @param colums
	 *            需要查询的列
	 * @param keyword
	 *            关键字
	 * @return Cursor
	 */
	public Cursor queryByCode(String tableName, String[] colums, String keyword) {
		Cursor cursor = null;
		try {
			if (keyword != null) {
				// The keyword is used as a LIKE pattern inside quotes. Without % or _ it is an
				// exact match, case-insensitive for ASCII letters; for example, "abc%" matches any
				// code starting with abc.
				cursor = database.query(tableName, colums, "code like '" + keyword + "'", null, null, null, null);
			} else {
				cursor = database.query(tableName, colums, null, null, null, null, null);
			}
		} catch (Exception ex) {

		}
		return cursor;
	}

	/**
	 * 通过Field参与各种条件查询
	 * 
	 * @param tableName
	 *            表名
	 * @param colums
	 *            需要查询的列
	 * @param field
	 *            关键字段
	 * @param condition
	 *            关键字
	 * @return Cursor
	 */
	public Cursor queryByField(String tableName, String[] colums, String field, Object condition) {
		Cursor cursor = null;
		try {
			// The condition is compared as a quoted literal; a null condition throws
			// NullPointerException inside the try, so the method returns null.
			cursor = database.query(tableName, colums, field + "='" + condition.toString() + "'", null, null, null,
					null);
		} catch (Exception ex) {

		}
		return cursor;
	}

	/**
	 * Runs the same field query twice, first for conditions[0] and then for conditions[1], and
	 * turns each result into a list of KnowledgeEntity built from _id, title and content. So
	 * colums must include those three, or be null for all columns. On an exception, rs keeps only
	 * the lists finished before it: none, or just the first.
	 */
	public ArrayList<ArrayList<KnowledgeEntity>> queryPairs(String tableName, String[] colums, String field, String[] conditions) {
		ArrayList<ArrayList<KnowledgeEntity>> rs = new ArrayList<ArrayList<KnowledgeEntity>>();
		ArrayList<KnowledgeEntity> temp1 = new ArrayList<KnowledgeEntity>();
		ArrayList<KnowledgeEntity> temp2 = new ArrayList<KnowledgeEntity>();
		Cursor cursor = null;
		Cursor cursor2 = null;
		try {
			cursor = database.query(tableName, colums, field + "='" + conditions[0] + "'", null, null, null,
					null);
			while (cursor.moveToNext()) {
				KnowledgeEntity de = new KnowledgeEntity();
				de.setId(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
				de.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				de.setContent(cursor.getString(cursor.getColumnIndexOrThrow("content")));
				temp1.add(de);
			}
			if(cursor!=null){
				cursor.close();
				// The first list is added only after its cursor has been fully read, so in rs
				// index 0 always belongs to conditions[0] and index 1 to conditions[1].
				rs.add(temp1);
			}
			cursor2 = database.query(tableName, colums, field + "='" + conditions[1] + "'", null, null, null,
					null);
			while (cursor2.moveToNext()) {
				KnowledgeEntity de = new KnowledgeEntity();
				de.setId(cursor2.getInt(cursor2.getColumnIndexOrThrow("_id")));
				de.setTitle(cursor2.getString(cursor2.getColumnIndex("title")));
				de.setContent(cursor2.getString(cursor2.getColumnIndexOrThrow("content")));
				temp2.add(de);
			}
			if(cursor2!=null){
				rs.add(temp2);
				cursor2.close();
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return rs;
	}

	/**
	 * 通过Field参与各种条件查询并排序
	 * 
	 * @param tableName
	 *            表名
	 * @param colums
	 *            需要查询的列
	 * @param field
	 *            关键字段
	 * @param condition
	 *            关键字
	 * @return Cursor
	 */
	public Cursor queryByFieldOrdered(String tableName, String[] colums, String field, Object condition, String field2,
			String order, String orderColum) {
		Cursor cursor = null;
		try {
			// orderColum goes straight into ORDER BY, so it can carry a direction, for example "id
			// DESC".
			cursor = database.query(tableName, colums, field + "='" + condition.toString() + "'", null, null, null,
					orderColum);
		} catch (Exception ex) {

		}
		return cursor;
	}

	/**
	 * 保存与更新记录
	 * 
	 * @param tableName
	 *            表名
	 * @param Id
	 *            ID
	 * @param title
	 *            标题
	 * @param content
	 *            内容
	 * @param code
	 *            KEY
	 * @return 返回是否保存成功
	 */
	public boolean saveRecord(String tableName, Integer Id, String title, String content, String code) {
		boolean result = true;
		ContentValues values = new ContentValues();
		values.put("content", content);
		values.put("code", code);
		values.put("title", title);
		try {
			if (Id != null) {

				if (database.update(tableName, values, "_id=" + Id, null) <= 0) {
					result = false;
				}

			} else {

				// insert returns the new row id, or -1 on failure; the <= 0 test counts both -1
				// and a row id of 0 as failure.
				if (database.insert(tableName, null, values) <= 0) {
					result = false;
				}
			}

		} catch (Exception ex) {
			result = false;
		}
		return result;
	}

	/**
	 * 保存与更新音乐设置记录
	 * 
	 * @param tableName
	 *            表名
	 * @param Id
	 *            ID
	 * @return 返回是否保存成功
	 */
	public boolean saveAudioSetting(String tableName, Integer Id, String name, String music, String volume, Integer choose) {
		boolean result = true;
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("music", music);
		values.put("volume", volume);
		values.put("choose", choose);
		try {
			if (Id != null) {

				if (database.update(tableName, values, "_id=" + Id, null) <= 0) {
					result = false;
				}

			} else {

				if (database.insert(tableName, null, values) <= 0) {
					result = false;
				}
			}

		} catch (Exception ex) {
			result = false;
		}
		return result;
	}

	/**
	 * 保存收藏超级导师的信息
	 * 
	 * @param tableName
	 *            表名
	 * @param Id
	 *            ID
	 * @param title
	 *            标题
	 * @return 返回是否保存成功
	 */
	public boolean saveShare(String tableName, Integer Id, Integer superhypnotistId, Integer share, String title,
			String sharename) {
		boolean result = true;
		ContentValues values = new ContentValues();
		values.put("superhypnotistId", superhypnotistId);
		values.put("share", share);
		values.put("title", title);
		values.put("sharename", sharename);

		try {
			if (Id != null) {

				if (database.update(tableName, values, "_id=" + Id, null) <= 0) {
					result = false;
				}

			} else {

				if (database.insert(tableName, null, values) <= 0) {
					result = false;
				}
			}

		} catch (Exception ex) {
			result = false;
		}
		return result;
	}
	/**
	 * Sets is_deleted and record_date on every row with the given mix_id. mixId is joined in
	 * unquoted, and execSQL failures reach the caller.
	 */
	public void updateMixStatus(String tableName , String mixId , int isDeleted , String recordDate){
		// 同步混音的更新
		StringBuilder builder = new StringBuilder();
		builder.append("UPDATE ").append(tableName).append(" set is_deleted = ").append(isDeleted).append(", record_date = '").append(recordDate).append("'");
		builder.append(" where mix_id = ").append(mixId);
		
		database.execSQL(builder.toString());
	}

	/**
	 * 删除一条记录
	 * 
	 * @param tableName
	 *            表名
	 * @param Id
	 *            需要删除的ID
	 * @return 返回是否删除成功
	 */

	public boolean deleteById(String tableName, Integer Id) {
		boolean result = true;
		try {
			if(tableName.equals("SuperHypnotist_favorites")){
				if (database.delete(tableName, "superhypnotistId=" + Id, null) <= 0) {
					result = false;
				}
			}else if (database.delete(tableName, "id=" + Id, null) <= 0) {
				result = false;
			}

		} catch (Exception ex) {
			Log.e("删除出错", ex.toString());
			result = false;
		}
		return result;
	}

	/**
	 * 删除一条记录
	 * 
	 * @param tableName
	 *            表名
	 * @param mixId
	 *            需要删除的混音ID
	 * @return 返回是否删除成功
	 */
	public boolean deleteByMixId(String tableName, Integer mixId) {
		// Starts false and becomes true only when at least one row was deleted, so an exception
		// and a missing row both return false.
		boolean result = false;
		try {
			if (database.delete(tableName, "mix_id=" + mixId, null) > 0) {
				result = true;
			}

		} catch (Exception ex) {

		}
		return result;
	}
	
	/**
	 * Each ? in where is bound from args in order. A null where makes SQLiteDatabase.delete remove
	 * every row, which still returns true when the table was not empty.
	 */
	public boolean deleteWhere(String tableName, String where, String[] args) {
		boolean result = false;
		try {
			if (database.delete(tableName, where, args) > 0) {
				result = true;
			}

		} catch (Exception ex) {

		}
		return result;
	}

	@Override
	public synchronized void close() {
		// super.close closes the database the helper opened, which is the same object held in the
		// field. The isOpen check keeps the second close from running on an already closed handle;
		// later calls to this object's methods fail.
		super.close();
		if (database.isOpen()) {
			database.close();
		}
	}

	/**
	 * 添加命名的记录
	 * 
	 * @param tableName
	 *            表名
	 * @param Id
	 *            ID
	 * @param name
	 *            名称
	 * @param icon
	 *            图标
	 * @return 更新的行数或新记录的行ID，出错返回-1
	 */
	public long saveNamedRecord(String tableName, Integer Id, String name, String icon) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("icon", icon);
		long result = -1;
		try {
			if (Id != null) {
				result = database.update(tableName, values, "id=" + Id, null);
			} else {
				result = database.insert(tableName, null, values);
			}
		} catch (Exception ex) {
			Log.e("插入或更新出错", ex.toString());
			result = -1;
		}
		return result;
	}

	/**
	 * 保存与更新混音和音频的关系记录
	 * 
	 * @param tableName
	 *            表名
	 * @param Id
	 *            ID
	 * @param mix_id
	 *            混音ID
	 * @param audio_id
	 *            音频ID
	 * @param volume
	 *            音量
	 * @return 返回是否保存成功
	 */
	public boolean saveMixAudio(String tableName, Integer Id, int mix_id, String audio_id, float volume) {
		// Same update-or-insert rule keyed on id, storing the mix_id, audio_id and float volume of
		// one mix-audio link.
		boolean result = true;
		ContentValues values = new ContentValues();
		values.put("mix_id", mix_id);
		values.put("audio_id", audio_id);
		values.put("volume", volume);
		try {
			if (Id != null) {
				if (database.update(tableName, values, "id=" + Id, null) <= 0) {
					result = false;
				}
			} else {
				if (database.insert(tableName, null, values) <= 0) {
					result = false;
				}
			}

		} catch (Exception ex) {
			Log.e("插入或更新出错", ex.toString());
			result = false;
		}
		return result;
	}

	/**
	 * 通过混音ID查询单条记录
	 * 
	 * @param tableName
	 *            表名
	 * @param colums
	 *            需要查询的列
	 * @param mix_id
	 *            混音ID
	 * @return Cursor
	 */
	public Cursor queryByMixId(String tableName, String[] colums, Integer mix_id) {
		Cursor cursor = null;
		try {
			// A null mix_id returns every row of the table instead of filtering.
			if (mix_id != null) {
				cursor = database.query(tableName, colums, "mix_id=" + mix_id, null, null, null, null);
			} else {
				cursor = database.query(tableName, colums, null, null, null, null, null);
			}
		} catch (Exception ex) {

		}
		return cursor;
	}
	public void insertAudio(DownloadSong song , Context ctx) throws IOException{
		// The VALUES list has no column names, so it fills columns by position. NULL goes into
		// positions 1, 2, 7, 8 and 11, and the six args fill positions 3 to 6, 9 and 10 in that
		// order. The table must have exactly this column count and order.
		String sql = "insert or replace into audio_new values( null,null,?,?,?,?,null,null,?,?,null)";
		Object[] args = new Object[] { String.valueOf(song.getLocalId()), AppPreferences.getMemberId(ctx),
				String.valueOf(song.getUrl()), song.getType(), String.valueOf(song.getName()), song.getStatus() };
		System.out.println("sql="+sql);
		database.execSQL(sql, args);
	}
	
	public boolean audioExists(String name,String type,Context ctx){
		// Single quotes are turned into spaces before the lookup, so Rock'n is searched as "Rock
		// n". Stored names must have been changed the same way to match.
		if(name.contains("'")){
			System.out.println(name+"::存在单引号");
			name=name.replace("'",	 " ");
		}
		String sql="select * from audio_new where name=? and type=? and memberId=?";
		System.out.println("sql="+sql);
		// Matches on name, type and the current member id from AppPreferences, all bound as
		// parameters. True means at least one such row exists.
		Cursor cursor=database.rawQuery(sql, new String[] { name, type, String.valueOf(AppPreferences.getMemberId(ctx)) });
		
		if(cursor!=null&&cursor.getCount()>0){
			System.out.println("存在音频::true");
			cursor.close();
			return true;
		}else{
			if(cursor!=null){
				cursor.close();
			}
			System.out.println("不存在音频::false");
			return false;
		}
		
	}
	
	public Cursor queryByTypeMember(String tableName,String memberId,String type,int member_id){
		StringBuilder builder = new StringBuilder();
		// type is joined in unquoted and member_id as a number, so type must be a numeric literal.
		builder.append("select * from ").append(tableName).append(" where type = ").append(type).append(" and memberId = ").append(member_id);
		Cursor cursor = database.rawQuery(builder.toString(), null);
		if(cursor != null){
			return cursor;
		}else{
			return null;
		}
	}
	
	public Cursor queryByAudioOrLocal(String tableName,String id,String type){
		StringBuilder builder = new StringBuilder();
		// Matches rows whose audioId or localId equals id and whose type equals type. Both values
		// are joined in unquoted.
		builder.append("select * from ").append(tableName).append(" where ( audioId = ").append(id).append(" or localId = ").append(id).append(" )");
		builder.append(" and type = ").append(type);
		Cursor cursor = database.rawQuery(builder.toString(), null);
		if(cursor != null){
			return cursor;
		}else{
			return null;
		}
	}
	
	public Cursor queryByMix(String tableName , int mix_id){
		StringBuilder builder = new StringBuilder();
		builder.append("select * from ").append(tableName).append(" where mix_id=").append(mix_id);
		return database.rawQuery(builder.toString(), null);
	} 
	
	public Cursor queryTable(String tableName){
		StringBuilder builder = new StringBuilder();
		builder.append("select * from ").append(tableName);
		return database.rawQuery(builder.toString(), null);
	}
	
	/**
	 *          音频表
	 * @param tableName
	 * @param audioId
	 * @param memberId
	 * @param type
	 * @param name
	 * @param url
	 * @param status
	 */
	public void replaceAudio(String tableName,String audioId,int memberId,String type,String name,String url,int status){
		StringBuilder builder = new StringBuilder();
		builder.append("select id from ").append(tableName).append(" where audioId = '").append(audioId).append("'");
		Cursor cursor = database.rawQuery(builder.toString(), null);
		if(cursor.getCount() > 0){						//audioId存在 
			cursor.moveToFirst();
			int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
			builder.setLength(0);
			builder.append("Replace INTO ").append(tableName).append("(id,audioId,memberId,name,type,url,status)");
			builder.append(" VALUES( ?,?,?,?, ?, ?, ?)");
			// The statement runs in a transaction; setTransactionSuccessful must come before
			// endTransaction for the write to commit. bindString throws IllegalArgumentException
			// for null, so audioId, name, type and url must be non-null.
			database.beginTransaction();										//开始事务处理  
	        SQLiteStatement statement = database.compileStatement(builder.toString());  
	        statement.bindLong(1, id);                                      
	        statement.bindString(2, audioId);  	
	        statement.bindLong(3, memberId);                                      
	        statement.bindString(4, name);  
	        statement.bindString(5, type);
	        statement.bindString(6, url);
	        statement.bindLong(7, status);
	        statement.execute();  
	        database.setTransactionSuccessful();                //设置获得成功，否则事务自动回滚  
	        database.endTransaction();              // 处理完成 
		}else{
			builder.setLength(0);
			builder.append("Replace INTO ").append(tableName).append("(audioId,memberId,name,type,url,status)");
			builder.append(" VALUES( ?,?,?, ?, ?, ?)");
			database.beginTransaction();										//开始事务处理  
	        SQLiteStatement statement = database.compileStatement(builder.toString());                                    
	        statement.bindString(1, audioId);  	
	        statement.bindLong(2, memberId);                                      
	        statement.bindString(3, name);  
	        statement.bindString(4, type);
	        statement.bindString(5, url);
	        statement.bindLong(6, status);
	        statement.execute();  
	        database.setTransactionSuccessful();                //设置获得成功，否则事务自动回滚  
	        database.endTransaction();              // 处理完成
		}
		cursor.close();
	}
	
	/**
	 *   存入本地id
	 * @param tableName
	 * @param memberId
	 * @param localId
	 * @param type
	 */
	public void replaceLocalAudio(String tableName,int memberId,String localId,int type){
		StringBuilder builder = new StringBuilder();
		builder.append("select id from ").append(tableName).append(" where audioId = ").append(localId);
		Cursor cursor = database.rawQuery(builder.toString(), null);
		if(cursor.getCount() <= 0){//audioId不存在
			builder.setLength(0);
			builder.append("select id from ").append(tableName).append(" where localId = ").append(localId);
			Cursor cursor2 = database.rawQuery(builder.toString(), null);
			if(cursor2.getCount() > 0){			//localId 存在
				cursor2.moveToFirst();
				int id = cursor2.getInt(cursor2.getColumnIndexOrThrow("id"));
				builder.setLength(0);
				builder.append("Replace INTO ").append(tableName).append("(id,memberId,localId,type)");
				builder.append(" VALUES( ?, ?,?, ?)");
				database.beginTransaction();										//开始事务处理  
		        SQLiteStatement statement = database.compileStatement(builder.toString());  
		        statement.bindLong(1, id);                                      
		        statement.bindLong(2, memberId);                                      
		        statement.bindString(3, localId);  	
		        statement.bindLong(4, type);
		      
		        statement.execute();  
		        database.setTransactionSuccessful();                //设置获得成功，否则事务自动回滚  
		        database.endTransaction();              // 处理完成 
			}else{
				builder.setLength(0);
				builder.append("Replace INTO ").append(tableName).append("(localId,memberId,type)");
				builder.append(" VALUES(?, ?,?)");
				database.beginTransaction();										//开始事务处理  
		        SQLiteStatement statement = database.compileStatement(builder.toString());                                    
		        statement.bindString(1, localId);  	
		        statement.bindLong(2, memberId);                                      
		        statement.bindLong(3, type);
		      
		        statement.execute();  
		        database.setTransactionSuccessful();                //设置获得成功，否则事务自动回滚  
		        database.endTransaction();              // 处理完成 
			}
			cursor2.close();
		}
		cursor.close();
	}
	
	/**
	 * Inserts a row only when no row has this audioId. status is always written as 4; an existing
	 * row is left as it is.
	 */
	public void insertAudioStatus(String tableName,int memberId,String audioId,int type){
		StringBuilder builder = new StringBuilder();
		builder.append("select id from ").append(tableName).append(" where audioId = ").append(audioId);
		Cursor cursor = database.rawQuery(builder.toString(), null);
		if(cursor.getCount() <= 0){
			builder.setLength(0);
			builder.append("Replace INTO ").append(tableName).append("(audioId,memberId,type,status)");
			builder.append(" VALUES(?,?, ?,?)");
			database.beginTransaction();										//开始事务处理  
	        SQLiteStatement statement = database.compileStatement(builder.toString());                                    
	        statement.bindString(1, audioId);  	
	        statement.bindLong(2, memberId);                                      
	        statement.bindLong(3, type);
	        statement.bindLong(4, 4);
	        statement.execute();  
	        database.setTransactionSuccessful();                //设置获得成功，否则事务自动回滚  
	        database.endTransaction();              // 处理完成
		}
		cursor.close();
	}
	
	/**
	 * @param tableName 
	 * @param member_id	用户id
	 * @param recordDate 记录时间
	 */
	public Cursor updateMemberAndQuery(String tableName , int member_id , String recordDate){
		StringBuilder builder = new StringBuilder();
		builder.append("UPDATE ").append(tableName).append(" SET memberId = ").append(member_id);
		builder.append(" WHERE memberId = -1");
		database.execSQL(builder.toString());
		builder.setLength(0);
		
		builder.append("select * from ").append(tableName).append(" where memberId =").append(member_id);
		builder.append(" and record_date>'").append(recordDate).append("'");
		Cursor cursor = database.rawQuery(builder.toString(), null);
		
		return cursor;
	}
	
	/**
	 * 自定义混音表数据插入，把自定义混音的名字和图标插入混音表，并查询返回自定义混音表中该混音的id	 
	 * @param tableName
	 * @param name
	 * @param icon
	 * @return   自定义混音表中该混音的id
	 */
	public int insertAndGetId(String tableName , String name , String icon){
		// An icon value without a dot is stored as an empty string, so null or "star" becomes ""
		// and "star.png" is kept.
		if(icon == null || !icon.contains(".")){
			icon = "";
		}
		StringBuilder builder = new StringBuilder();
		builder.append("INSERT INTO ").append(tableName).append(" (name,icon) ");
		builder.append("VALUES(?,?)");
		database.execSQL(builder.toString(), new Object[] { name, icon });
		builder.setLength(0);
		builder.append("select id from ").append(tableName);
		builder.append(" WHERE name = ?");
		builder.append(" AND icon = ?");
		// The new row's id is read back as the highest id with the same name and icon. For
		// example, earlier matching rows 3 and 5 plus the new row 9 return 9.
		builder.append(" ORDER BY id DESC");
		
		Cursor cursor = database.rawQuery(builder.toString(), new String[] { name, icon });
		cursor.moveToFirst();
		int customer_mix_id = cursor.getInt(0);
		cursor.close();
		return customer_mix_id;
	}
	
	/**
	 * 混音和音频的关系表
	 * @param tableName
	 * @param mix_id	
	 * @param audio_id
	 * @param volume
	 */
	public void replaceMixAudio(String tableName , int mix_id,String audio_id,int volume){
		StringBuilder builder = new StringBuilder();
		builder.append("Replace INTO ").append(tableName).append("(mix_id,audio_id,volume)");
		builder.append(" VALUES('").append(mix_id).append("','").append(audio_id).append("','");
		builder.append((float)volume/100).append("')");
		database.execSQL(builder.toString());
	}
	
	/**
	 * Same keep-the-id REPLACE pattern as replaceAudio, keyed on mix_audio_id. A null icon URL is
	 * stored as the text "null", and getRecordDate must not be null because bindString rejects
	 * null.
	 */
	public void replaceMixAudioSync(String tableName,int memberId,MixAudioSync sync,int mix_id){
		StringBuilder builder = new StringBuilder();
		builder.append("select id from ").append(tableName).append(" where mix_audio_id = '").append(sync.getMixAudioId()).append("'");
		Cursor cursor = database.rawQuery(builder.toString(), null);
		if(cursor.getCount() > 0){
			cursor.moveToFirst();
			int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
			builder.setLength(0);
			builder.append("Replace INTO ").append(tableName).append("(id,memberId,mix_id,mix_audio_id,icon_url,record_date,is_deleted,type)");
			builder.append(" VALUES( ?,?, ?, ?, ?,?, ?,?)");
			database.beginTransaction();										//开始事务处理  
	        SQLiteStatement statement = database.compileStatement(builder.toString()); 
	        statement.bindLong(1, id);
	        statement.bindLong(2, memberId);                                      
	        statement.bindLong(3, mix_id);  
	        statement.bindString(4, sync.getMixAudioId());
	        statement.bindString(5, sync.getIconUrl() == null ? "null" : sync.getIconUrl());
	        statement.bindString(6, sync.getRecordDate());
	        statement.bindLong(7, sync.getIsDeleted());
	        statement.bindLong(8, sync.getType());
	        
	        statement.execute();  
	        database.setTransactionSuccessful();                //设置获得成功，否则事务自动回滚  
	        database.endTransaction();              // 处理完成
		}else{
			builder.setLength(0);
			builder.append("Replace INTO ").append(tableName).append("(memberId,mix_id,mix_audio_id,icon_url,record_date,is_deleted,type)");
			builder.append(" VALUES( ?,?, ?, ?, ?,?, ?)");
			database.beginTransaction();										//开始事务处理  
	        SQLiteStatement statement = database.compileStatement(builder.toString());                                    
	        statement.bindLong(1, memberId);                                     
	        statement.bindLong(2, mix_id);  
	        statement.bindString(3, sync.getMixAudioId());
	        statement.bindString(4, sync.getIconUrl() == null ? "null" : sync.getIconUrl());
	        statement.bindString(5, sync.getRecordDate());
	        statement.bindLong(6, sync.getIsDeleted());
	        statement.bindLong(7, sync.getType());
	        statement.execute();  
	        database.setTransactionSuccessful();                //设置获得成功，否则事务自动回滚  
	        database.endTransaction();              // 处理完成
		}
		cursor.close();
		
	}
	
	public String queryMixAudioId(String tableName,int memberId,Object key,Object type){
		StringBuilder builder = new StringBuilder();

		// The column names in the join are fixed to mix_audio_sync, so tableName must be
		// mix_audio_sync for the query to run.
		builder.append("select mix_audio_id from ").append(tableName).append(" join mix_custom ON mix_audio_sync");
		builder.append(".mix_id = mix_custom.id WHERE mix_custom.name = ");
		builder.append("'").append(key).append("'");
		builder.append("AND mix_audio_sync.type = ");
		builder.append("'").append(type).append("'");
		
		Cursor cursor = database.rawQuery(builder.toString(), null);
		// Returns the mix_audio_id of the first row whose custom mix name equals key and whose
		// sync type equals type, or "-1" when there is none.
		String mix_audio_id = "-1";
		if(cursor.getCount() > 0){
			cursor.moveToFirst();
			mix_audio_id = cursor.getString(cursor.getColumnIndexOrThrow("mix_audio_id"));
		}
		cursor.close();
		return mix_audio_id;
	}
	public Cursor queryByMixAndType(String tableName,int type,int mixId){
		StringBuilder builder = new StringBuilder();
		// Both values are numbers, so they go in unquoted.
		builder.append("select * from ").append(tableName).append(" where mix_id = ").append(mixId);
		builder.append(" and type = ");
		builder.append(type);
		return database.rawQuery(builder.toString(), null);
	}
	
	public Cursor queryByMixNumber(String tableName,int mixId){
		StringBuilder builder = new StringBuilder();
		builder.append("select * from ").append(tableName).append(" where mix_id = ").append(mixId);
		return database.rawQuery(builder.toString(), null);
	}
	
	public Cursor queryAudioOrLocalAll(String tableName , String audiId , String localId){
		StringBuilder builder = new StringBuilder();
		// Returns rows whose audioId or localId equals the localId value, joined in unquoted.
		builder.append("select * from ").append(tableName).append(" where audioId = ").append(localId).append(" or localId = ").append(localId);
		return database.rawQuery(builder.toString(), null);
	}
	
	public void deleteByMix(String tableName , String idString , String type){
		StringBuilder builder = new StringBuilder();
		// Deletes every row of the mix; idString is joined in unquoted, so it must be numeric.
		builder.append("delete from ").append(tableName).append(" where mix_id = ").append(idString);
		database.execSQL(builder.toString());
	}
	
		/**
		 * Runs caller-built SQL on the shared handle; the caller owns and must close the returned
		 * cursor.
		 */
		public Cursor rawQuery(String sql){
			return database.rawQuery(sql, null);
		}
		
		/**
		 * For statements that return no rows; errors reach the caller as SQLException.
		 */
		public void execSql(String sql){
			database.execSQL(sql);
		}
	
	/**
	 * Type 0 sets the status and the path. The path is AppConstants.AUDIO_DIR_COPY followed by the
	 * file name that DownloadState derives from the song URL. Type 1 sets the status only. Both
	 * update every audio_new row whose localId matches the song's localId or whose audioId matches
	 * its audioId.
	 */
	public void updateStatusPath(String tableName,DownloadSong song,int status,int type){
		String sql="";
		Object[] args = new Object[0];
		String name=DownloadState.getFileName(song.getUrl());
		switch (type) {
		//修改下载中的音频路径,状态
		case 0:
			sql="update audio_new set status="+status+",path=? where localId=? or audioId=?";
			args = new Object[] { AppConstants.AUDIO_DIR_COPY + name, String.valueOf(song.getLocalId()), String.valueOf(song.getAudioId()) };
			break;
		//修改下载状态
		case 1:
			sql="update audio_new set status="+status+" where localId=? or audioId=?";
			args = new Object[] { String.valueOf(song.getLocalId()), String.valueOf(song.getAudioId()) };
			break;
		default:
			break;
		}

		database.execSQL(sql, args);
	}
	
	/**
	 * 下载成功时更新audioId
	 * @param tableName
	 * @param audioId
	 * @param localId
	 */
	public void updateAudioId(String tableName,int audioId,String localId){
		ContentValues values = new ContentValues();
		values.put("audioId", audioId);
		// Sets audioId on the row or rows with this localId; localId is joined in unquoted.
		database.update(tableName, values, "localId="+localId, null);
	}
	
	/**
	 * 取出混音表中混音名最大的那个混音，返回该混音
	 * @param tableName
	 */
	public Cursor queryMaxMixName(String tableName){
		StringBuilder builder = new StringBuilder();
		// substr(name,4) returns the name from its fourth character on, and abs() turns that tail
		// into a number. Ordering is therefore numeric, not textual, so a tail of 10 ranks above
		// 9. LIMIT 1 keeps only the highest.
		builder.append("select substr(name,4) from ").append(tableName);
		builder.append(" where name").append(" like").append(" '混音%'");
	    builder.append(" ORDER BY").append(" abs(substr(name,4))").append(" DESC").append(" LIMIT 1");
		return database.rawQuery(builder.toString(), null);
	}
	
	/**
	 * 根据audioId的值来删除记录
	 * @param tableName
	 * @param audioId
	 */
	public void deleteByAudioId(String tableName,int audioId){
		StringBuilder builder = new StringBuilder();
		// The int version compares audioId with a number literal; the String overload below binds
		// the value as a parameter instead.
		builder.append("delete from ").append(tableName).append(" where audioId=").append(audioId);
		database.execSQL(builder.toString());
	}
	
	public void deleteByAudioId(String tableName,String audioId){
		database.delete(tableName, "audioId = ?", new String[] { audioId });
	}

	/** 删除某一类型的全部音频 */
	public void deleteByType(String tableName,int type){
		// type is bound as its decimal string, for example 2 becomes "2".
		database.delete(tableName, "type = ?", new String[] { String.valueOf(type) });
	}

	public void deleteByLocalId(String tableName,String localId){
		StringBuilder builder = new StringBuilder();
		// localId is written as a quoted literal, so a value containing a single quote breaks the
		// statement.
		builder.append("delete from ").append(tableName).append(" where localID=").append("'").append(localId).append("'");
		database.execSQL(builder.toString());
	}
	
	public Cursor queryByIntField(String tableName,String field,int value){
		// field and value are joined in as they are, so field must be a real column name.
		String sql="select * from "+tableName+" where "+field+"="+value;
		Cursor cursor = database.rawQuery(sql, null);
		if(cursor != null){
			return cursor;
		}else{
			return null;
		}
	}
	
	public Cursor queryByFieldOr(String tableName, String field,String field1, String value) {
		
		// Matches rows where either field equals value. value is joined in unquoted, so text
		// values must already carry their quotes.
		String sql="select * from "+tableName+" where "+field+"="+value+" or +"+field1+" = "+value;
		Cursor cursor = database.rawQuery(sql, null);
		if(cursor != null){
			return cursor;
		}else{
			return null;
		}
	}

	/**
	 * First looks for the icon of a type 1 audio linked to the mix. If none exists, it retries
	 * without the type filter. It returns null when neither query finds a row, and otherwise the
	 * first row in the order SQLite returns it.
	 */
	public String queryIconByMix(String mixTableName , String mixId){
		String icon = null;
		StringBuilder builder = new StringBuilder();
		builder.append("SELECT audio_new.icon");
		builder.append(" FROM audio_new, ").append(mixTableName).append(" WHERE ");
		builder.append("audio_new.type = 1 AND ");
		builder.append(mixTableName).append(".mix_id = ").append(mixId);																						
		builder.append(" AND audio_new.audioId = ").append(mixTableName).append(".audio_id");					 
		Cursor cursor = database.rawQuery(builder.toString(), null);
		if(cursor.getCount() > 0){
			cursor.moveToFirst();
			icon = cursor.getString(cursor.getColumnIndexOrThrow("icon"));
			cursor.close();
		}else{
			cursor.close();
			builder.setLength(0);
			builder.append("SELECT audio_new.icon");
			builder.append(" FROM audio_new, ").append(mixTableName).append(" WHERE ");
			builder.append(mixTableName).append(".mix_id = ").append(mixId);																						
			builder.append(" AND audio_new.audioId = ").append(mixTableName).append(".audio_id");	
			Cursor cursor2 = database.rawQuery(builder.toString(), null);
			if(cursor2.getCount() > 0){
				cursor2.moveToFirst();
				icon = cursor2.getString(cursor2.getColumnIndexOrThrow("icon"));
				cursor2.close();
			}else{
				cursor2.close();
			}
		}
		return icon;
	}
	
	public String queryTypeByMix(String tableName,String mix_id){
		StringBuilder builder = new StringBuilder();
		builder.append("select type from ").append(tableName).append(" where mix_id = ").append(mix_id);
		// Defaults to "0" when the mix has no row; otherwise it takes the type of the first row
		// returned.
		String type = "0";
		Cursor cursor = database.rawQuery(builder.toString(), null);
		if(cursor.getCount() > 0){
			cursor.moveToFirst();
			type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
		}
		cursor.close();
		return type;
	}
	
	public void updateUrl(String tableName , String audio_id , String url){
		StringBuilder builder = new StringBuilder();
		// url is quoted and audio_id is not, so audio_id must be numeric and url must not contain
		// a single quote.
		builder.append("UPDATE ").append(tableName).append(" SET url = '").append(url).append("' WHERE audioId = ").append(audio_id);
		database.execSQL(builder.toString());
		
	}
	
	/**
	 * 清空数据表
	 * @param tableName
	 */
	public void clearTable(String tableName){
	try {
		StringBuilder builder = new StringBuilder();
		builder.append("DELETE FROM ").append(tableName);
		database.execSQL(builder.toString());
		
		// 重置自增ID
		builder.setLength(0);
		builder.append("DELETE FROM sqlite_sequence WHERE name = '").append(tableName).append("'");
		database.execSQL(builder.toString());
	} catch (Exception e) {
		e.printStackTrace();
	}
	}
	
	public void deleteByMemberId(String tableName , int memberId){
		StringBuilder builder = new StringBuilder();
		// Removes every row owned by memberId, for example all rows reassigned by
		// updateMemberAndQuery.
		builder.append("delete from ").append(tableName).append(" where memberId=").append(memberId);
		database.execSQL(builder.toString());
	}

	/**
	 * Returns the status of the first audio_new row with this audioId, or -1 when there is no such
	 * row.
	 */
	public int queryStatus(int audioId) {
		StringBuilder builder = new StringBuilder();
		builder.append("select status from audio_new").append(" where audioId = ").append(audioId);
		Cursor cursor = database.rawQuery(builder.toString(), null);
		int status = -1;
		if (cursor.moveToFirst()) {
			 status = cursor.getInt(0);
		}
		if (cursor != null) {
			cursor.close();
		}
		return status;
	}

}
