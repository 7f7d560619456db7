/*
 * Opens one shared SQLite database for the app and wraps it in helpers that build SQL for family,
 * sleep record, sleep detail and snore tables. The first getInstance call builds the helper, and
 * its constructor calls initDatabase. That method opens the database file, or first copies the
 * class-loader resource of the same name into place, and then stores the helper's writable
 * database in the static database field. Apart from the open-helper callbacks and createTable,
 * every method runs on that static field, so setDatabase redirects all of them at once. onUpgrade
 * adds columns and the SleepSnore table step by step as the stored schema version rises, and the
 * read methods hand back raw Cursors for the caller to close.
 */
package com.garberia.hypnotherapist.util.dbhelp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;
import android.util.Log;

import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.family.Family;
import com.garberia.hypnotherapist.util.family.SleepDetail;
import com.garberia.hypnotherapist.util.family.SleepRecord;
import com.garberia.hypnotherapist.util.family.SnoreRecord;
import com.garberia.hypnotherapist.util.family.DataRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 打鼾关系数据库操作
 */
public class SleepDbHelper extends SQLiteOpenHelper {
	private static final String TAG = "DBHelper4Sleep";

	/**
	 * Scratch builder that each method using it replaces with a new StringBuilder before
	 * appending, so no SQL text carries over from one call to the next.
	 */
	private StringBuilder sqlBuilder;
	/**
	 * Single helper built by getInstance; later calls return it whatever context or name they
	 * pass.
	 */
	private static SleepDbHelper instance = null;
	/**
	 * Directory prefix joined directly to the database name by string concatenation, so it must
	 * end with a path separator for the file to land inside the directory.
	 */
	private static String databasePath = DbConstants.DATABASE_DIR;
	/**
	 * Connection shared by every query and update method; checkDatabase and initDatabase set it
	 * while the helper is built, and setDatabase can replace it.
	 */
	private static SQLiteDatabase database = null;

	/**
	 * The version handed to the superclass decides whether onCreate or onUpgrade runs when
	 * initDatabase first asks for the writable database.
	 */
	private SleepDbHelper(Context context, int version, String dbName) {
		super(context, dbName, null, version);
		initDatabase(this, context, dbName);
	}

	/**
	 * Double-checked locking builds the helper once. The app version code becomes the schema
	 * version, so onUpgrade runs on the first open after that code rises above the version stored
	 * in the file. Only the first call's context and dbName take effect.
	 */
	public static SleepDbHelper getInstance(Context context, String dbName) {
		if (instance == null) {
			synchronized (SleepDbHelper.class) {
				if(instance == null){
					int appVersionCode = AppVersionUtil.getVersionCode(context);
					instance = new SleepDbHelper(context, appVersionCode, dbName);
				}
			}
		}
		return instance;
	}

	/**
	 * Streams the class-loader resource named dbName into databasePath + dbName in 2048-byte
	 * chunks, overwriting any file already there.
	 */
	private static void copyAssetFile(Context context, String dbName) {
		// An IOException anywhere in the copy is ignored, so a partial file may remain and
		// initDatabase carries on regardless.
		try {
			InputStream inputStream = context.getClassLoader().getResourceAsStream(dbName);// 读取大文件
			String fileName = databasePath + dbName;
			OutputStream fileOutputStream = new FileOutputStream(fileName);
			byte temBytes[] = new byte[2048];
			int i;
			while ((i = inputStream.read(temBytes)) > 0) {
				fileOutputStream.write(temBytes, 0, i);
			}
			fileOutputStream.flush();
			fileOutputStream.close();
			inputStream.close();
		} catch (IOException e) {
		}

	}

	/**
	 * When no connection is found, it copies the resource, fetches the helper's writable database
	 * and calls itself once more. By then database is non-null, so checkDatabase returns true and
	 * the second pass takes the else branch, so the recursion never goes deeper than one level.
	 * Either way the static database ends as the helper's writable database.
	 */
	private static void initDatabase(SleepDbHelper instance, Context context, String dbName) {
		if (!checkDatabase(dbName)) {
			copyAssetFile(context, dbName);
			database = instance.getWritableDatabase();
			if (database != null) {
				initDatabase(instance, context, dbName);
			}
		} else {
			database = instance.getWritableDatabase();
		}
	}

	/**
	 * On first run it only creates the directory and leaves database as it was. Otherwise it tries
	 * to open the file read-write, and if opening throws it keeps whatever connection was already
	 * set.
	 */
	private static boolean checkDatabase(String dbName) {
		boolean boo = false;
		File dbFile = new File(databasePath);
		if (!dbFile.exists()) {
			dbFile.mkdir();
		} else {
			try {
				database = SQLiteDatabase.openDatabase(
						databasePath + dbName, null,
						SQLiteDatabase.OPEN_READWRITE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Because database is static, a connection left from an earlier call also counts as found.
		if (database != null) boo = true;
		return boo;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// A database created fresh by the helper gets only the download_info table, from case 0.
		createTable(db, 0);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.e(TAG, "onUpgrade::oldVersion::" + oldVersion);
		Log.e(TAG, "onUpgrade::newVersion::" + newVersion);
		// One builder is cleared with setLength(0) before each statement. Each step has its own
		// try block, so a failing statement, for example an ALTER for a column that already
		// exists, is printed and the later steps still run.
		StringBuilder builder = new StringBuilder();
        // Steps are cumulative. A database at oldVersion 470 skips the first two blocks and runs
        // the ones guarded by < 477 and <= 486, while oldVersion 400 runs all four.
        if(oldVersion <= 464) {
            try {
                builder.setLength(0);
                builder.append("ALTER TABLE ");
                builder.append("Medix_Pub_Sync_Sleep");
                builder.append(" ADD COLUMN qqHealth INT");
                db.execSQL(builder.toString());
                builder.setLength(0);
                builder.append("UPDATE ");
                builder.append("Medix_Pub_Sync_Sleep");
                // Existing rows get qqHealth 0 explicitly, because ADD COLUMN leaves them NULL and
                // the later queries test qqHealth = 0.
                builder.append(" SET qqHealth = 0");
                db.execSQL(builder.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(oldVersion <= 469) {
            Log.e(TAG,"3");
            try {
                Log.e(TAG,"SleepSnore not exist");
                builder.setLength(0);
                builder.append("CREATE TABLE ");
                builder.append("SleepSnore (");
                builder.append("ID INTEGER,");
                builder.append("SleepID TEXT,");
                builder.append("SnoreID TEXT,");
                builder.append("MemberID INTEGER,");
                builder.append("Decibels TEXT,");
                builder.append("SampleCount INTEGER,");
                builder.append("SnoreCount INTEGER,");
                builder.append("RecordDate TEXT,");
                builder.append("CreatedDate TEXT,");
                builder.append("UpdatedDate TEXT,");
                builder.append("isDeleted INTEGER,");
                // SnoreID is the primary key. This lets insertSnores REPLACE by it, and it makes
                // insertSnore throw on a repeated SnoreID.
                builder.append("PRIMARY KEY (SnoreID))");
                db.execSQL(builder.toString());
                Log.e(TAG,"SleepSnore is create");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(oldVersion < 477) {
            try {
                builder.setLength(0);
                builder.append("ALTER TABLE ");
                builder.append("Medix_Pub_Sync_Sleep");
                builder.append(" ADD COLUMN DeviceName TEXT");
                db.execSQL(builder.toString());
                builder.setLength(0);
                builder.append("ALTER TABLE ");
                builder.append("Medix_Pub_Sync_Sleep");
                builder.append(" ADD COLUMN SourceType INTEGER");
                db.execSQL(builder.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // These three columns fill bind positions 19 to 21 in insertSleepRecord and replaceSleeps.
        // If one ALTER here throws, the remaining ones in this block are skipped.
        if(oldVersion <= 486) {
            try {
                builder.setLength(0);
                builder.append("ALTER TABLE ");
                builder.append("Medix_Pub_Sync_Sleep");
                builder.append(" ADD COLUMN SnoreTime INT");
                db.execSQL(builder.toString());

                builder.setLength(0);
                builder.append("ALTER TABLE ");
                builder.append("Medix_Pub_Sync_Sleep");
                builder.append(" ADD COLUMN SnoreCount INT");
                db.execSQL(builder.toString());

                builder.setLength(0);
                builder.append("ALTER TABLE ");
                builder.append("Medix_Pub_Sync_Sleep");
                builder.append(" ADD COLUMN BreathRate INT");
                db.execSQL(builder.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
	}

	/**
	 * 真正执行创建表的SQL语句
	 * @param db
	 * @param version
	 */
	public void createTable(SQLiteDatabase db, int version) {
		String sql = "";
		switch (version) {
		case 0:
			sql = "create table download_info(_id integer PRIMARY KEY AUTOINCREMENT, thread_id integer," +
					" start_pos integer," +
					" end_pos integer," +
					" compelete_size integer," +
					"url char)";
			break;
		default:
			break;
		}
		db.execSQL(sql);
	}

	/**
	 * 根据家庭成员id查询记录
	 * @param tableName 表名
	 * @param familyId  家庭成员Id
	 * @param date            日期
	 * @return
	 */
	public Cursor queryFamilyUpdatedAfter(String tableName, int familyId, String date) {
		// FamilyID is spliced in as a number and the date is bound. UpdatedDate > ? compares text,
		// so date must use the same format as the stored values to order correctly.
		StringBuilder builder = new StringBuilder();
		builder.append("SELECT * from  "). append(tableName)
			   .append(" where FamilyID=").append(familyId).append(" and UpdatedDate >?");
		return  database.rawQuery(builder.toString(), new String[] { String.valueOf(date) });
	}

	/**
	 * 查询所有记录
	 * @param tableName 表名
	 * @return
	 */
	public Cursor queryAll(String tableName) {
		// Returns every row and column; tableName is spliced in unquoted, so it must be a plain
		// table name.
		sqlBuilder = new StringBuilder();
		sqlBuilder.append("select * from ").append(tableName);
		return database.rawQuery(sqlBuilder.toString(),  null);
	}

	/**
	 * 根据music的id查询它的音频集
	 *@param tableName 表名
	 * @param mixId 混音对应的id
	 * @return
	 */
	public Cursor queryByMixId(String tableName, int mixId) {
		// mix_id is compared with a number spliced into the SQL.
		sqlBuilder = new StringBuilder();
		sqlBuilder.append("select * from ").append(tableName).append(" where mix_id=").append(mixId);
		return database.rawQuery(sqlBuilder.toString(),  null);
	}

	/**
	 * 查询指定列
	 *@param tableName
	 * @return
	 */
	public Cursor queryColumns(String tableName, String[] columns) {
		Cursor cursor = null;
		// Any exception, such as an unknown table or column, is swallowed and null comes back, so
		// callers must check for null.
		try {
		 cursor = database.query(tableName, columns, null, null, null, null, null);
		} catch (Exception e) {
		}
		return cursor;
	}

	/**
	 * 根据字段等于唯一的值查询某个字段的值
	 * @param tableName
	 * @param fields
	 * @param columnName
	 * @param val
	 * @return
	 */
	public Cursor queryWhereEquals(String tableName, String[] fields, String columnName, Object val) {
	  Cursor cursor = null;
		try {
		// A null val throws inside the try and so also yields null. Other values are compared
		// through their toString text.
		cursor = database.query(tableName, fields, columnName + "=?", new String[] { val.toString() }, null, null, null);
		} catch (Exception e) {
		}
		return cursor;
	}

	/**
	 * 查询type不等于指定值的记录
	 *@param tableName
	 * @return
	 */
	public Cursor queryTypeNotEqual(String tableName, String typeColumn, int type) {
		// The column compared is written as type in the SQL itself; rows whose type differs from
		// the number are returned.
		StringBuilder builder = new StringBuilder();
		builder.append("SELECT * from  "). append(tableName)
			   .append(" where type!=").append(type);

		return database.rawQuery(builder.toString(), null);
	}

	/**
	 *保存名字和图片
	 * @param tableName
	 * @param id
	 * @param name
	 * @return rowId 或 id
	 */
	public long saveNamedRecord(String tableName, Integer id, String name, String icon) {
		// Only name and icon are written.
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("icon", icon);
		long resultValue = -1L;
		try {
			// With an id, the result is the number of updated rows, which is 0 when no row has
			// that id. Without one, it is the new rowid, or -1 if the insert fails. An exception
			// also leaves -1.
			if(id != null) {
				resultValue = database.update(tableName, values, "id=" + id, null);
			} else {
				resultValue = database.insert(tableName, null, values);
			}

		} catch(Exception e) {
			Log.e("插入或更新出错", e.toString());
		}
		return resultValue;
	}

	/**
	 * 混音或单音音频信息表
	 * @param tableName
	 * @param id
	 * @param mixId
	 * @param audioId
	 * @param volume
	 * @return
	 */
	public boolean saveMixAudio(String tableName, Integer id, int mixId, String audioId, float volume) {
		ContentValues values = new ContentValues();
		boolean flag = false;
		values.put("mix_id", mixId);
		values.put("audio_id", audioId);
		values.put("volume", volume);

		try {
			if(id != null) {
				// update counts as success when at least one row changes. insert returns -1 on
				// failure, which the > 0 test turns into false.
				flag = database.update(tableName, values, "id=" + id, null) > 0;
			} else {
				flag = database.insert(tableName, null, values) > 0;
			}
		} catch(Exception e) {
			Log.e("插入或更新出错", e.toString());
		}
		return flag;
	}

	/**
	 * 按id删除
	 * @param tableName
	 * @param id
	 * @return
	 */
	public boolean deleteById(String tableName, Integer id) {
		boolean flag = false;
		try {
			// A null id builds id=null, which SQL never treats as true, so nothing is deleted and
			// false is returned.
			if(database.delete(tableName, "id=" + id, null) > 0) {
				flag = true;
			}
		} catch(Exception e) {
			Log.e("删除出错", e.toString());
		}
		return flag;
	}

	/**
	 * 按混音Id删除
	 * @param tableName
	 * @param mixId
	 * @return
	 */
	public boolean deleteByMixId(String tableName, Integer mixId) {
		boolean flag = false;
		try {
			// Removes every row of the mix. Exceptions are ignored and give false.
			if(database.delete(tableName, "mix_id=" + mixId, null) > 0) {
				flag = true;
			}
		} catch(Exception e) {

		}
		return flag;
	}

	public void insertRow(String tableName, int key, String value) {
		sqlBuilder = new StringBuilder();
		// VALUES lists no column names, so the table must have exactly two columns with the key
		// first. A null value is stored as the text null through String.valueOf.
		sqlBuilder.append("INSERT INTO ").append(tableName).append(" VALUES(").append(key).append(",?)");
		database.execSQL(sqlBuilder.toString(), new Object[] { String.valueOf(value) });
	}

	/**
	 * 批量插入ArrayList<String>
	 * @param tableName
	 * @param list
	 */
	public void replaceAllStrings(String tableName, ArrayList<String> list) {
		// The delete and the inserts share one transaction. If any statement throws, the exception
		// is dropped, setTransactionSuccessful is skipped and endTransaction rolls back, leaving
		// the old rows in place.
		database.beginTransaction();
		try {
			sqlBuilder = new StringBuilder();
			sqlBuilder.append("DELETE from ").append(tableName);
			database.execSQL(sqlBuilder.toString());
			int length = list.size();


			// Keys are list positions, so a list of three strings is stored as keys 0, 1 and 2 in
			// list order.
			for(int i = 0; i < length; i++) {
				sqlBuilder = new StringBuilder();
				sqlBuilder.append("INSERT INTO ").append(tableName).append(" VALUES(").append(i).append(",?)");
				database.execSQL(sqlBuilder.toString(), new Object[] { String.valueOf(list.get(i)) });
			}
			database.setTransactionSuccessful();
		} catch(Exception e) {

		} finally{
			database.endTransaction();
		}
	}

    /**
     * 按名删除
     * @param tableName
     * @param name
     */
    public void deleteByName(String tableName, String name) {
        sqlBuilder = new StringBuilder();
        // Removes every row whose Name equals the bound value.
        sqlBuilder.append("DELETE  from ").append(tableName).append(" WHERE Name = ?");
        database.execSQL(sqlBuilder.toString(), new Object[] { String.valueOf(name) });
    }

    /**
     * 按name查询
     * @param tableName
     * @param name
     * @return
     */
    public Cursor queryByName(String tableName, String name) {
        sqlBuilder = new StringBuilder();
        sqlBuilder.append("select * from ").append(tableName).append(" WHERE Name = ?");
        return database.rawQuery(sqlBuilder.toString(),  new String[] { String.valueOf(name) });
    }

    /**
     * 调出最近的一条记录
     * @param tableName
     * @return
     */
    public Cursor queryLatest(String tableName) {
        sqlBuilder = new StringBuilder();
        // Latest means the largest id; at most one row comes back.
        sqlBuilder.append("select * from ").append(tableName).append(" ORDER BY id DESC LIMIT 1");
        return database.rawQuery(sqlBuilder.toString(),  null);
    }

	/**
	 * Makes the local Family table match the server list inside one transaction. Local members
	 * whose FamilyID is missing from the server list are deleted. Matching members keep their
	 * local Hipline and CreatedDate, which are copied onto the server objects, so the caller's
	 * list is changed. Any exception rolls the whole sync back and reaches the caller.
	 */
	public void syncFamily(List<Family> serverFamilies,
			List<Family> localFamilies) {
		String sql;
		// One timestamp is taken before the transaction, so every upserted member gets the same
		// UpdatedDate.
		String updatedDate = DateUtil.getCurrentDate(null);

		database.beginTransaction();

		try {

			// 删除新列表中不存在的本地成员
			for (Family localFamily : localFamilies) {
				// Set when any server member has the same FamilyID. The inner loop keeps scanning,
				// so duplicates in the server list all receive the local values.
				boolean flag = false;
				
				for (Family serverFamily : serverFamilies) {
					if (localFamily.getFamilyId() == serverFamily
							.getFamilyId()) {
						// 保留本地的数据
						serverFamily.setHipline(localFamily.getHipline());
						serverFamily
								.setCreatedDate(localFamily.getCreatedDate());

						flag = true;
					}
				}
				if (!flag) {
					// FamilyID is spliced in as a number, so every local row carrying it is
					// removed.
					sql = "delete from Family where FamilyID="
							+ localFamily.getFamilyId();
					database.execSQL(sql);
				}
			}

			for (Family family : serverFamilies) {
				// Binding _id as null lets SQLite assign it. Replacement happens only through
				// another unique column such as FamilyID, if the table defines one. CreatedDate
				// is taken from the family, so the local created date copied above is kept, and
				// UpdatedDate gets the sync time.
				sql = "insert or replace into Family(_id,FamilyID,MemberID,Name,Gender,Birthday,Weight,Height,Avatar,Waistline,Hipline,CreatedDate,UpdatedDate,Phone) values("
						+ " null,?,?,?,?,?,?,?,?,?,?,?,?,?)";
				// Name, Gender, Weight, Waistline and Phone pass through String.valueOf, so a null
				// becomes the text null; the other values are bound as returned.
				database.execSQL(sql, new Object[] {
						family.getFamilyId(),
						family.getMemberId(),
						String.valueOf(family.getName()),
						String.valueOf(family.getGender()),
						family.getBirthday(),
						String.valueOf(family.getWeight()),
						family.getHeight(),
						family.getAvatar(),
						String.valueOf(family.getWaistline()),
						family.getHipline(),
						family.getCreatedDate(),
						updatedDate,
						String.valueOf(family.getPhone()) });

			}
			database.setTransactionSuccessful();

		} catch (Exception e) {
			throw e;
		} finally {
			database.endTransaction();
		}

	}

	/**
	 *根据记录日期排序 单字段查询
	 */
	public Cursor queryOrderedByRecordDate(String tableName,String field,int value) {
		// field and value are spliced in, so the value is compared as a number; rows come newest
		// RecordDate first.
		String sql = "select * from "+tableName+" where "+field+"="+value+" order by RecordDate desc ";
		Cursor cursor = database.rawQuery(sql, null);
		return cursor != null ? cursor : null;
	}

	/**
	 *  单字段查询
	 */
	public Cursor queryByField(String tableName, String field, int value) {
		// Same number comparison with no ordering, so row order is whatever SQLite returns.
		String sql = "select * from " + tableName + " where " + field + "="
				+ value;
		Cursor cursor = database.rawQuery(sql, null);
		return cursor != null ? cursor : null;
	}

	/**
	 *  查询没有删除的记录
	 */
	public Cursor queryNotDeletedByField(String tableName, String field,
			int value) {
		// IsDeleted is compared with the text '0', and rows come newest RecordDate first.
		String sql = "select * from " + tableName + " where " + field + "="
				+ value + " and IsDeleted = '0' order by RecordDate desc ";
		Cursor cursor = database.rawQuery(sql, null);
		return cursor != null ? cursor : null;
	}

	/**
	 *多条件and查询
	 * @param targetTable	查询目标表
	 * @param tableFields	查询表内字段
	 * @param values			值(只可以为int，
	 * @return
	 */
	public Cursor queryAndConditions(String targetTable, String[] tableFields,
			int[] values) {
		// Joins one equality per field with and. For fields {MemberID, IsDeleted} and values {5,
		// 0}, it builds select * from T where MemberID=5 and IsDeleted=0 order by _id desc.
		StringBuilder builder = new StringBuilder();
		builder.append("select * from " + targetTable + " where ");
		// values needs at least as many entries as tableFields. An empty tableFields leaves
		// nothing after where, so the SQL fails.
		for (int i = 0; i < tableFields.length; i++) {
			builder.append(tableFields[i] + "=" + values[i]);
			if (i < tableFields.length - 1) {
				builder.append(" and ");
			}
		}
		builder.append(" order by _id desc");
		Cursor cursor = database.rawQuery(builder.toString(), null);
		return cursor == null ? null : cursor;
	}
	/**
	 * 多条件and查询 (参数和{@link #queryAndConditions}一致)
	 */
	public Cursor queryAllConditions(String tableName, String[] fields,
			int[] objs) {
		// Same WHERE building as queryAndConditions but without ORDER BY.
		StringBuilder builder = new StringBuilder();
		builder.append("select * from " + tableName + " where ");
		for (int i = 0; i < fields.length; i++) {
			builder.append(fields[i] + "=" + objs[i]);
			if (i < fields.length - 1) {
				builder.append(" and ");
			}
		}
		Cursor cursor = database.rawQuery(builder.toString(), null);
		return cursor == null ? null : cursor;
	}

	/**
	 *根据指定表降序查询，单字段查询
	 * @param tableName	目标表
	 * @param field		字段
	 * @param value			值
	 */
	public Cursor queryByFieldDesc(String tableName,String field,String value) {
		// value goes into the SQL as written, so a text value must arrive already quoted, for
		// example 'abc' with its quotes. The statement is also printed to standard output.
		String sql = "select * from "+tableName+" where "+field+"="+value+" order by _id desc ";
		System.out.println(sql);
		Cursor cursor = database.rawQuery(sql, null);
		return cursor;
	}

	/**
	 * 根据指定表升序查询 参数同{@link #queryByFieldDesc}
	 * 一致
	 * @return
	 */
	public Cursor queryByFieldAsc(String tableName,String field,
			String values) {
		// Unlike queryByFieldDesc, the value is bound, so no quoting is needed, and rows are
		// ordered by ID rather than _id.
		String sql = "select * from " + tableName + " where " + field + "=?"
				+ "  order by ID asc ";
		Cursor cursor = database.rawQuery(sql, new String[] { String.valueOf(values) });
		return cursor;
	}


	/**
	 * 根据指定表按记录日期降序查询，单字段查询
	 * @param tableName	目标表
	 * @param field		字段
	 * @param value			值
	 */
	public Cursor queryByFieldRecordDate(String tableName,String field,String value) {
		// Splices value the same way as queryByFieldDesc, but orders by RecordDate newest first.
		String sql = "select * from "+tableName+" where "+field+"="+value+" order by RecordDate desc ";
		System.out.println(sql);
		Cursor cursor = database.rawQuery(sql, null);
		return cursor;
	}


	/**
	 * Field position decides the value type. For fields {Name, Age, Weight}, stringValues {Ann},
	 * intValues {30}, floatValues {55.5f}, idField ID and id 7, it builds update T set Name = ? ,
	 * Age = 30 , Weight = 55.5 where ID = 7, with Ann bound.
	 */
	public void updateFields(String tableName, String[] fields,
			String[] stringValues, int[] intValues, float[] floatValues,
			String idField, int id) {
		DateUtil.getCurrentDate(null);
		StringBuilder builder = new StringBuilder();
		List<Object> bindArgs = new ArrayList<Object>();
		builder.append(" update " + tableName + " set ");
		// fields.length must equal the three array lengths added together; extra fields run past
		// floatValues and throw.
		for (int i = 0; i < fields.length; i++) {
			builder.append(fields[i]);
			// The first stringValues.length fields are bound as text, the next intValues.length
			// are written as integers and the rest as floats.
			if(i < stringValues.length) {
				builder.append(" = ?");
				bindArgs.add(String.valueOf(stringValues[i]));
			} else if(i >= stringValues.length && i < (stringValues.length + intValues.length)) {
				builder.append(" = " + intValues[i - stringValues.length]);
			} else {
				builder.append(" = " + floatValues[i - stringValues.length - intValues.length]);
			}
			if(i != fields.length - 1) {
				builder.append(" , ");
			}
		}
		// The row key is written as an integer into the WHERE clause.
		builder.append(" where " + idField + " = " + id);
		database.execSQL(builder.toString(), bindArgs.toArray());
	}

	/**
	 * 同{@link #updateFields}，并更新Timestamp
	 * @param tableName
	 * @param fields
	 * @param stringValues
	 * @param intValues
	 * @param floatValues
	 * @param field				主键字段
	 * @param id				主键值
	 */
	public void updateFieldsWithTimestamp(String tableName,String[] fields, String[] stringValues, int[] intValues, float[] floatValues,String field,int id){
		// Uses the same SET layout as updateFields, with the current time added.
		String timestamp = DateUtil.getCurrentDate(null);
		StringBuilder builder = new StringBuilder();
		List<Object> bindArgs = new ArrayList<Object>();
		builder.append(" update " + tableName + " set ");
		for (int i = 0; i < fields.length; i++) {
			builder.append(fields[i]);
			if(i < stringValues.length) {
				builder.append(" = ?");
				bindArgs.add(String.valueOf(stringValues[i]));
			} else if(i >= stringValues.length && i < (stringValues.length + intValues.length)) {
				builder.append(" = " + intValues[i - stringValues.length]);
			} else {
				builder.append(" = " + floatValues[i - stringValues.length - intValues.length]);
			}
			if(i != fields.length - 1) {
				builder.append(" , ");
			}
		}
		// The Timestamp assignment begins with a comma, so fields must be non-empty and the table
		// needs a Timestamp column; the time is quoted as text.
		builder.append(", Timestamp = '" + timestamp + "' where "+field+" = "+id);
		database.execSQL(builder.toString(), bindArgs.toArray());
	}

	/**
	 * 按字段值删除记录
	 */
	public void deleteByField(String tableName, String field, int value) {
		// value is spliced in as a number.
		String sql = "delete from " + tableName + " where " + field + "="
				+ value;
		database.execSQL(sql);
	}

	public void deleteByStringField(String tableName,String field,String value) {
		// value is spliced in unquoted, so text must arrive with its own quotes, as in
		// queryByFieldDesc.
		String sql = "delete from "+tableName+" where "+field+"="+value;
		database.execSQL(sql);
	}

	/**
	 * Exposes the shared connection every query and update method uses.
	 */
	public static SQLiteDatabase getDatabase() {
		return database;
	}

	/**
	 * Replacing the connection redirects every later call of every method; this method does not
	 * close the old connection.
	 */
	public  static void setDatabase(SQLiteDatabase database) {
		SleepDbHelper.database = database;
	}


	/**
	 * 查询指定表的指定字段
	 * @param tableName
	 * @param fields
	 * @return
	 */
	public Cursor querySelectedColumns(String tableName,String[] fields) {
		// Joins the column names with commas, so {SleepID, StartDate} gives select
		// SleepID,StartDate from T.
		StringBuilder builder = new StringBuilder();
		builder.append("select ");
		for (int i = 0; i < fields.length; i++) {
			builder.append(fields[i]);
			if(i != fields.length - 1){
				builder.append(",");
			}
		}
		builder.append(" from "+tableName);
		return database.rawQuery(builder.toString(), null);
	}

	/**
	 * 查询一条记录
	 * @param tableName
	 * @param field
	 * @param values
	 * @return
	 */
	public Cursor queryTop(String tableName,String field,int values) {
		// Returns only the row with the highest _id.
		String sql = "select * from "+tableName+" where "+field+"="+values+" order by _id desc limit 1";
		return database.rawQuery(sql, null);
	}

	public Cursor queryLatestNotDeleted(String tableName,String field,int values) {
		// limit 0,1 skips no rows and returns one, so only the non-deleted row with the largest
		// _id comes back.
		String sql = "select * from "+tableName +" where "+field+" = "+ values +" and IsDeleted = 0 order by _id desc " +
				" limit 0,1 ";
		return database.rawQuery(sql, null);
	}
	public Cursor queryLike(String tableName,String field,String likeStr) {
		// likeStr is wrapped in % on both sides and bound. Any % or _ inside it also acts as a
		// wildcard, and at most 1000 rows return.
		String sql = "select * from "+tableName+" where "+field+" like ? limit 0,1000";
		return database.rawQuery(sql, new String[] { "%" + likeStr + "%" });
	}

	public Cursor queryFamilyRecent(String tableName, int familyId) {
		// familyId is quoted as text, and at most 13 non-deleted rows come back, newest RecordDate
		// first.
		String sql = "SELECT * FROM " + tableName + " where FamilyID = '"
				+ familyId
				+ "' and IsDeleted = '0' order by RecordDate DESC limit 13";
		return database.rawQuery(sql, null);
	}


	public void deleteAll(String tableName) {
		// Deletes every row but keeps the table.
		String sql = "delete from " + tableName;
		database.execSQL(sql);
	}

	public Cursor queryCreatedAfter(String tableName,String createdDate) {
		// datetime() turns both sides into its canonical form before comparing. Rows whose
		// CreatedDate it cannot parse give NULL and are left out.
		String sql = "select * from "+tableName+" where  datetime(CreatedDate ) >   datetime ( ? ) ";
		return database.rawQuery(sql, new String[] { String.valueOf(createdDate) });
	}

	public void insertFamily(Family family) {
		String curre = DateUtil.getCurrentDate(null);
		// VALUES has no column list, so null plus 14 bound values fill the table's columns by
		// position. The order is FamilyID, MemberID, Name, Gender, Avatar, Height, Weight,
		// Birthday, Hipline, CreatedDate, Waistline, two copies of the current time, then Phone.
		String sql = "insert into Family values( null,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		System.out.println("sql="+sql);
		database.execSQL(sql, new Object[] {
					family.getFamilyId(),
					family.getMemberId(),
					String.valueOf(family.getName()),
					String.valueOf(family.getGender()),
					family.getAvatar(),
					family.getHeight(),
					String.valueOf(family.getWeight()),
					family.getBirthday(),
					family.getHipline(),
					family.getCreatedDate(),
					String.valueOf(family.getWaistline()),
					curre,
					curre,
					String.valueOf(family.getPhone()) });

	}

	/**
	 * 批量插入数据
	 * @param records  插入的数据
	 * @param tableName 目标表
	 */
	public void insertRecords(List<DataRecord> records, String tableName) {
		// All records share one transaction; any exception is dropped and rolls every insert back.
		database.beginTransaction();
		try {
			sqlBuilder = new StringBuilder();
			for (DataRecord dataRecord : records) {
				sqlBuilder = new StringBuilder();
				// Nine positional values with no column list, each passed through String.valueOf,
				// so nulls become the text null.
				sqlBuilder.append("INSERT INTO ").append(tableName)
						.append(" VALUES(?,?,?,?,?,?,?,?,?)");
				database.execSQL(sqlBuilder.toString(), new Object[] {
						String.valueOf(dataRecord.getKey()),
						String.valueOf(dataRecord.getLabel()),
						String.valueOf(dataRecord.getMinValue()),
						String.valueOf(dataRecord.getMaxValue()),
						String.valueOf(dataRecord.getAverage()),
						String.valueOf(dataRecord.getTotal()),
						String.valueOf(dataRecord.getCategory()),
						String.valueOf(dataRecord.getLevel()),
						String.valueOf(dataRecord.getDescription()) });
			}

			database.setTransactionSuccessful();

		} catch (Exception e) {
		} finally {
			database.endTransaction();
		}

	}

	/**
	 * 调出最近的记录
	 * @param tableName 目标表
	 * @param familyId 家庭成员Id
	 * @return
	 */
	public Cursor queryRecentByFamily(String tableName, int familyId) {
		sqlBuilder = new StringBuilder();
		// FamilyID is spliced in as a number. Only rows whose RecordDate sorts after the fixed
		// cutoff in the query text come back, oldest first.
		sqlBuilder.append("select * from ").append(tableName)
				.append(" where FamilyID = ").append(familyId)
				.append(" and RecordDate >'2014-11-25 07:30:00' ORDER BY RecordDate");
		return database.rawQuery(sqlBuilder.toString(), null);
	}

	/**
	 * @param detail 数据表内容
	 * @param tableName 目标表
	 */
	public void insertSleepDetail(SleepDetail detail, String tableName) {
		// Writes a positional row made of a null first column, MemberID, the bound SleepID,
		// SleepDetailID and SleepQuality, then SampleCount, ActCount and TurnCount as numbers,
		// both dates set to now, and IsDeleted 0.
		String date = DateUtil.getCurrentDate(null);
		sqlBuilder = new StringBuilder();
		sqlBuilder.append("INSERT INTO ").append(tableName)
				.append(" VALUES(null,").append(detail.getMemberId())
				.append(",?,?,? ,").append(detail.getSampleCount())
				.append(",").append(detail.getActCount())
				.append(",").append(detail.getTurnCount())
				.append(",?,?,0").append(")");
		database.execSQL(sqlBuilder.toString(), new Object[] {
				String.valueOf(detail.getSleepId()),
				String.valueOf(detail.getSleepDetailId()),
				String.valueOf(detail.getSleepQuality()),
				date,
				date });
	}

	/**
	 * @param detail 数据表内容
	 * @param tableName 目标表
	 */
	public void replaceSleepDetail(SleepDetail detail, String tableName) {
		// Unlike insertSleepDetail, it uses REPLACE and keeps the detail's CreatedDate and
		// IsDeleted. With a null first column, a row is replaced only through another unique
		// constraint on the table.
		String date = DateUtil.getCurrentDate(null);
		StringBuilder builder = new StringBuilder();
		builder.append("Replace INTO ").append(tableName)
				.append(" VALUES(null,").append(detail.getMemberId())
				.append(",?,?,? ,").append(detail.getSampleCount())
				.append(",").append(detail.getActCount())
				.append(",").append(detail.getTurnCount())
				.append(",?,?,").append(detail.getIsDeleted())
				.append(")");
		database.execSQL(builder.toString(), new Object[] {
				String.valueOf(detail.getSleepId()),
				String.valueOf(detail.getSleepDetailId()),
				String.valueOf(detail.getSleepQuality()),
				String.valueOf(detail.getCreatedDate()),
				date });
	}

	/**
	 * @param list 数据表内容
	 * @param tableName 目标表
	 */
	public void replaceSleepDetails(List<SleepDetail> list, String tableName) {
		// Takes one timestamp for the whole list and runs one transaction, so a failure in any row
		// is printed and rolls back all of them.
		String date = DateUtil.getCurrentDate(null);
		StringBuilder builder = new StringBuilder();
		database.beginTransaction();
		try {
			for (SleepDetail detail : list) {
				builder = new StringBuilder();
				builder.append("Replace INTO ").append(tableName)
						.append(" VALUES(null,").append(detail.getMemberId())
						.append(",?,?,? ,").append(detail.getSampleCount())
						.append(",").append(detail.getActCount())
						.append(",").append(detail.getTurnCount())
						.append(",?,?,").append(detail.getIsDeleted())
						.append(")");
				database.execSQL(builder.toString(), new Object[] {
						String.valueOf(detail.getSleepId()),
						String.valueOf(detail.getSleepDetailId()),
						String.valueOf(detail.getSleepQuality()),
						String.valueOf(detail.getCreatedDate()),
						date });
			}
			database.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * 同步Batch模式
	 * @param list 数据表内容
	 * @param tableName
	 */
	public void replaceSleepDetailsBatch(List<SleepDetail> list, String tableName) {

		// Names its columns and binds every value, so the first column is left to its default.
		String date = DateUtil.getCurrentDate(null);
		SQLiteStatement statement = null;
		StringBuilder builder = new StringBuilder();
		builder.append("Replace INTO ").append(tableName)
				.append("(MemberID,SleepID,SleepDetailID,SleepQuality,SampleCount,ActCount,TurnCount,CreatedDate,UpdatedDate,IsDeleted)");
		builder.append(" VALUES(" + " ?,?, ?, ?, ?,?, ?, ?, ?,?)");

		database.beginTransaction();
		try {
			// The statement is compiled anew for each detail. bindString throws on null, so a null
			// SleepID, SleepDetailID or CreatedDate aborts and rolls back the whole batch.
			for (SleepDetail detail : list) {
				statement = database.compileStatement(
						builder.toString());
				statement.bindLong(1, detail.getMemberId());// MemberID
				statement.bindString(2, detail.getSleepId());// 所需参数 String ，SleepID
				statement.bindString(3, detail.getSleepDetailId());// SleepDetailID
				statement.bindDouble(4, detail.getSleepQuality());// SleepQuality 睡眠质量
				statement.bindLong(5, detail.getSampleCount());// SampleCount
				statement.bindLong(6, detail.getActCount());// ActCount
				statement.bindLong(7, detail.getTurnCount());// TurnCount
				statement.bindString(8, detail.getCreatedDate());// CreatedDate
				statement.bindString(9, date);// UpdatedDate
				statement.bindLong(10, detail.getIsDeleted());// IsDeleted
				statement.execute();
			}
			database.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			database.endTransaction();
		}
	}

	public Cursor querySleepBySleepId(String tableName,String sleepId,int memberID) {
		sqlBuilder = new StringBuilder();
		sqlBuilder.append("select * from ").append(tableName)
				.append(" where IsDeleted = 0 and memberID =").append(memberID)
				.append(" and SleepID = ?")
				.append(" ORDER BY CreatedDate");
		return database.rawQuery(sqlBuilder.toString(), new String[] { String.valueOf(sleepId) });
	}

	public Cursor queryByMember(String tableName,int memberID) {
		sqlBuilder = new StringBuilder();
		sqlBuilder.append("select * from ").append(tableName)
				.append(" where memberID =").append(memberID);
		return database.rawQuery(sqlBuilder.toString(), null);
	}
	
	

	public Cursor queryMemberUpdatedAfter(String tableName,int memberId,
			String date) {
		sqlBuilder = new StringBuilder();
		sqlBuilder.append("select * from ").append(tableName)
				.append(" where memberID =").append(memberId)
				.append(" and UpdatedDate>?");
		return database.rawQuery(sqlBuilder.toString(), new String[] { String.valueOf(date) });
	}

	@Override
	public synchronized void close() {
		super.close();
	}

	/**
	 * 插入或替换一条睡眠记录
	 * @param tableName 目标表
	 * @param record 数据表内容
	 */
	public void insertSleepRecord(String tableName,SleepRecord record) {
		// Writes one row by REPLACE inside its own transaction; a failure is printed and nothing
		// is stored.
		String date = DateUtil.getCurrentDate(null);
		SQLiteStatement statement = null;
		StringBuilder builder = new StringBuilder();
		builder.append("Replace INTO ")
				.append(tableName)
				.append("(SleepID,MemberID,InBedTime,SleepTime,DeepSleepTime,ActCount,TurnCount,SleepScore,Remark,WakeupState,StartDate,EndDate,CreatedDate,UpdatedDate,IsDeleted,qqHealth,DeviceName,SourceType,SnoreTime,SnoreCount,BreathRate)");
		builder.append(" VALUES(" + "?,?, ?, ?, ?,?, ?, ?, ?, ?, ?, ?,?, ?, ?,?,?,?,?,?,?)");
		
		try
		{
			database.beginTransaction();
			statement = database.compileStatement(
					builder.toString());
			statement.bindString(1, record.getSleepId());
			statement.bindLong(2, record.getMemberId());
			statement.bindLong(3, record.getInBedTime());
			statement.bindLong(4, record.getSleepTime());
			statement.bindLong(5, record.getDeepSleepTime());
			statement.bindLong(6, record.getActCount());
			statement.bindLong(7, record.getTurnCount());
			statement.bindLong(8, record.getSleepScore());
			statement.bindString(9, record.getRemark());
			statement.bindLong(10, record.getWakeupState());
			statement.bindString(11, record.getStartDate());
			statement.bindString(12, record.getEndDate());
			// A missing CreatedDate falls back to now. Remark, StartDate and EndDate have no
			// fallback, and bindString rejects null, so a null there stops the write.
			statement.bindString(13, record.getCreatedDate() == null ? date : record.getCreatedDate());
			statement.bindString(14, date);
			statement.bindLong(15, record.getIsDeleted());
			statement.bindLong(16, record.getQqHealth());
			// A null device name is replaced with Build.MODEL, the model string of the running
			// device.
			statement.bindString(17, record.getDeviceName() == null ? Build.MODEL : record.getDeviceName());
			// SourceType 0 is stored as 1; any other value, for example 3, is kept.
			statement.bindLong(18, record.getSourceType() == 0 ? 1 : record.getSourceType());
            statement.bindLong(19, record.getSnoreTime());
            statement.bindLong(20, record.getSnoreCount());
            statement.bindLong(21, record.getBreathRate());

			statement.execute();
			
			database.setTransactionSuccessful();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			database.endTransaction();
		}
		
	
	}
	// 睡眠表 (参数表 目标表 )
	public void insertSleeps(String targetTable, List<SleepRecord> list) {
		// Lists 18 columns without SnoreTime, SnoreCount and BreathRate. Because REPLACE deletes a
		// conflicting row before inserting, those three return to their defaults for any record it
		// replaces.
		String date = DateUtil.getCurrentDate(null);
		StringBuilder builder = new StringBuilder();
		database.beginTransaction();
		try {
			for (SleepRecord record : list) {
				builder = new StringBuilder();
				builder.append("Replace INTO ")
						.append(targetTable)
						.append("(SleepID,MemberID,InBedTime,SleepTime,DeepSleepTime,ActCount,TurnCount,SleepScore,Remark,WakeupState,StartDate,EndDate,CreatedDate,UpdatedDate,IsDeleted,qqHealth,DeviceName,SourceType)")
						.append(" VALUES(?,")
						.append(record.getMemberId())
						.append(",")
						.append(record.getInBedTime())
						.append(",")
						.append(record.getSleepTime())
						.append(",")
						.append(record.getDeepSleepTime())
						.append(",")
						.append(record.getActCount())
						.append(",")
						.append(record.getTurnCount())
						.append(",")
						.append(record.getSleepScore())
						.append(",?,")
						.append(record.getWakeupState())
						.append(",?,?,?,?,")
						.append(record.getIsDeleted())
						.append(",").append(record.getQqHealth())
						.append(",?,").append(record.getSourceType() == 0 ? 1 : record.getSourceType())
						.append(")");
				// Bound in order are SleepID, Remark, StartDate, EndDate and CreatedDate from the
				// record, the current time as UpdatedDate, and the device name. String.valueOf
				// turns nulls into the text null, so nulls do not throw here as they do on the
				// bindString paths.
				database.execSQL(builder.toString(), new Object[] {
						String.valueOf(record.getSleepId()),
						String.valueOf(record.getRemark()),
						String.valueOf(record.getStartDate()),
						String.valueOf(record.getEndDate()),
						String.valueOf(record.getCreatedDate()),
						date,
						record.getDeviceName() == null ? Build.MODEL : record.getDeviceName() });
			}
			database.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
	}
	
	// 睡眠表 (参数表 目标表 )
	public void replaceSleeps(String targetTable, List<SleepRecord> list) {
		// Uses the same 21 columns as insertSleepRecord, but CreatedDate is the sync time for
		// every record and UpdatedDate is bound to an empty string. The whole list shares one
		// transaction.
		String date = DateUtil.getCurrentDate(null);
		SQLiteStatement statement = null;
		StringBuilder builder = new StringBuilder();
		builder.append("Replace INTO ")
				.append(targetTable)
				.append("(SleepID,MemberID,InBedTime,SleepTime,DeepSleepTime,ActCount,TurnCount,SleepScore,Remark,WakeupState,StartDate,EndDate,CreatedDate,UpdatedDate,IsDeleted,qqHealth,DeviceName,SourceType,SnoreTime,SnoreCount,BreathRate)");
		builder.append(" VALUES(" + "?,?, ?, ?, ?,?, ?, ?, ?, ?, ?, ?,?, ?, ?,?,?,?,?,?,?)");
		database.beginTransaction();
		try
		{
			for (SleepRecord record : list)
			{
				// Compiled per record. A null SleepID, Remark, StartDate or EndDate makes
				// bindString throw and rolls back the whole list.
				statement = database.compileStatement(
						builder.toString());
				statement.bindString(1, record.getSleepId());// 所需参数 String ，SleepID
				statement.bindLong(2, record.getMemberId());// MemberID
				statement.bindLong(3, record.getInBedTime());// InBedTime
				statement.bindLong(4, record.getSleepTime());// SleepTime
				statement.bindLong(5, record.getDeepSleepTime());// DeepSleepTime
				statement.bindLong(6, record.getActCount());// ActCount
				statement.bindLong(7, record.getTurnCount());// TurnCount
				statement.bindLong(8, record.getSleepScore());// SleepScore
				statement.bindString(9, record.getRemark());// Remark
				statement.bindLong(10, record.getWakeupState());// WakeupState
				statement.bindString(11, record.getStartDate());// StartDate
				statement.bindString(12, record.getEndDate());// EndDate
				statement.bindString(13, date);// CreatedDate
				statement.bindString(14, "");// UpdatedDate
				statement.bindLong(15, record.getIsDeleted());// IsDeleted
				statement.bindLong(16, record.getQqHealth());// D_qqHealth
				statement.bindString(17, record.getDeviceName() == null ? Build.MODEL : record.getDeviceName());// D_DeviceName
				statement.bindLong(18, record.getSourceType() == 0 ? 1 : record.getSourceType());// D_SourceType
                statement.bindLong(19, record.getSnoreTime());
                statement.bindLong(20, record.getSnoreCount());
                statement.bindLong(21, record.getBreathRate());
				statement.execute();
			}
			database.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
	}

	public void updateWakeupState(String targetTable,int wakeupState,String sleepId,String endDate,int memberId) {
		sqlBuilder = new StringBuilder();
		// wakeupState is written inside quotes, so it is stored as text unless the column's type
		// affinity converts it; endDate and sleepId are bound.
		sqlBuilder.append("UPDATE ").append(targetTable)
				.append(" SET WakeupState = '").append(wakeupState)
				.append("',EndDate=?")
				.append(" where MemberID = ").append(memberId)
				.append(" and SleepID = ?");
		database.execSQL(sqlBuilder.toString(), new Object[] { String.valueOf(endDate), String.valueOf(sleepId) });
	}

	/**
	 * 最新睡眠记录 (参数表 必要参数)
	 */
	public Cursor queryRecentSleeps(String targetTable,int days,int memberId) {
		// days is used as the LIMIT, so the cursor holds at most that many non-deleted records,
		// newest CreatedDate first, whatever span of dates they cover.
		sqlBuilder = new StringBuilder();
		sqlBuilder.append("SELECT * from  ").append(targetTable)
				.append("  where  MemberID = ").append(memberId)
				.append(" and IsDeleted = 0 ORDER BY CreatedDate desc LIMIT ").append(days);
		return database.rawQuery(sqlBuilder.toString(), null);
	}
	
	public Cursor queryByParentId(String targetTable,int parentId) {
		StringBuilder builder = new StringBuilder();
		// parentId is quoted and so compared as text.
		builder.append("SELECT * from  ").append(targetTable)
				.append(" where parentId='" + parentId + "'");
		return database.rawQuery(builder.toString(), null);
	}
	
	public Cursor queryByNameField(String targetTable,String nameField) {
		StringBuilder builder = new StringBuilder();
		builder.append("SELECT * from  "). append(targetTable)
			   .append(" where Name=?");
		// The name is bound, and the column compared is Name.
		return database.rawQuery(builder.toString(), new String[] { String.valueOf(nameField) });
	}

	public Cursor queryById(String targetTable,int id) {
		StringBuilder builder = new StringBuilder();
		// _id is quoted and compared as text.
		builder.append("SELECT * from  ").append(targetTable)
				.append(" where _id='" + id + "'");
		return database.rawQuery(builder.toString(), null);
	}

	/**
	 * 统计会员的睡眠记录数
	 * @param targetTable  查询的目标表
	 * @param memberId	会员id
	 * @return
	 */
	public Cursor countSleeps(String targetTable,int memberId) {
		StringBuilder builder = new StringBuilder();
		// The inner GROUP BY keeps one row per SleepID, so the count is of distinct sleeps: rows
		// A, A and B give 2. The result is read from the Count column.
		builder.append("select count(SleepID) as Count from(  select *  from  ")
				.append(targetTable)
				.append(" where  MemberID = ").append(memberId)
				.append(" and IsDeleted = 0 GROUP BY SleepID )");
		return database.rawQuery(builder.toString(), null);
	}


	/**
	 * 总在床时间 (目标表格，会员id)
	 *
	 */
	public Cursor sumInBedTime(String targetTable,int memberId) {
		StringBuilder builder = new StringBuilder();
		// Sums InBedTime over non-deleted rows into a column named Count. With no matching rows,
		// SQL sum gives NULL rather than 0.
		builder.append("select sum(InBedTime) as Count  from  ").append(targetTable)
				.append(" where MemberID = ").append(memberId)
				.append("  and IsDeleted = 0");
		return database.rawQuery(builder.toString(), null);
	}

	/**
	 * 查询指定sleepId的最新记录
	 * @param targetTable  查询的目标表
	 * @param memberId	会员id
	 * @param sleepId
	 * @return
	 */
	public Cursor queryLatestSleep(String targetTable,int memberId,String sleepId) {
		StringBuilder builder = new StringBuilder();
		// When several live rows share the SleepID, the one with the newest CreatedDate wins.
		builder.append("select * from  ").append(targetTable)
				.append(" where MemberID = ").append(memberId)
				.append(" and IsDeleted =0 and SleepID =?")
				.append(" ORDER BY CreatedDate DESC LIMIT 1");
		return database.rawQuery(builder.toString(), new String[] { String.valueOf(sleepId) });
	}

	/**
	 * 更新所有时间数据
	 * @param targetTable 目标表
	 * @param sleepId
	 * @param inBedTime	在床时间
	 * @param sleepTime	睡眠时间
	 * @param deepSleepTime	深睡时间
	 * @param sleepScore	睡眠值
	 * @param memberId	会员id
	 */
	public void updateSleepTimes(String targetTable,String sleepId,int inBedTime,int sleepTime,int deepSleepTime,int sleepScore,int memberId) {
		Log.v(TAG, "updateTime::" + "1");
		String date = DateUtil.getCurrentDate(null);
		sqlBuilder = new StringBuilder();
		// Also resets qqHealth to 0, which puts the record back into queryUnsyncedSleeps. Only
		// non-deleted rows are touched, and UpdatedDate becomes now.
		sqlBuilder.append("UPDATE ").append(targetTable)
				.append(" set InBedTime = ").append(inBedTime)
				.append(",SleepTime = ")
				.append(sleepTime).append(",DeepSleepTime = ")
				.append(deepSleepTime).append(",SleepScore = ")
				.append(sleepScore).append(",UpdatedDate = ?")
				.append(", qqHealth = 0 where SleepID = ?")
				.append(" and MemberID = ")
				.append(memberId).append(" and IsDeleted = 0 ");
		Log.v(TAG, "updateTime::" + sqlBuilder.toString());
		database.execSQL(sqlBuilder.toString(), new Object[] { date, String.valueOf(sleepId) });
	}

	public Cursor queryStartMonths(String targetTable,int memberId) {
		StringBuilder builder = new StringBuilder();
		// The inner query turns each StartDate into year-month text with strftime, and GROUP BY
		// collapses those into one row per month, newest first. StartDate values SQLite cannot
		// parse become NULL and form a single group.
		builder.append("SELECT * from ")
				.append("( select strftime('%Y-%m', StartDate) as  StartDate  from ")
				.append(targetTable)
				.append(" where  IsDeleted = 0 and MemberID = ")
				.append(memberId)
				.append(" ) GROUP BY StartDate ORDER BY StartDate Desc ");
		return database.rawQuery(builder.toString(), null);
	}

	public Cursor queryStartMonthsAsc(String targetTable,int memberId) {
		StringBuilder builder = new StringBuilder();
		// Builds the same month list, oldest first.
		builder.append("SELECT * from ")
				.append("( select strftime('%Y-%m', StartDate) as  StartDate  from ")
				.append(targetTable)
				.append(" where  IsDeleted = 0 and MemberID = ")
				.append(memberId)
				.append(" ) GROUP BY StartDate ORDER BY StartDate ASC ");
		return database.rawQuery(builder.toString(), null);
	}

	public Cursor queryByStartDatePrefix(String targetTable,String date,int memberId) {
		StringBuilder builder = new StringBuilder();
		// date is used as a prefix, so a year-month string from queryStartMonths returns that
		// month's records, newest StartDate first.
		builder.append("select * from ").append(targetTable)
				.append(" where IsDeleted = 0 and MemberID = ")
				.append(memberId).append(" and StartDate LIKE ?")
				.append(" ORDER BY StartDate Desc");
		return database.rawQuery(builder.toString(), new String[] { date + "%" });
	}

	/**
	 * 查询睡眠详情 睡眠校正详情
	 * @param targetTable 目标表
	 * @param sleepId	睡眠id
	 * @param memberId	会员id
	 * @return
	 */
	public Cursor querySleepById(String targetTable,String sleepId,int memberId) {
		sqlBuilder = new StringBuilder();
		// SleepID is bound, and only non-deleted rows of the member are returned.
		sqlBuilder.append("SELECT * from  ").append(targetTable)
				.append(" where IsDeleted = 0 and MemberID = ")
				.append(memberId).append(" and SleepID =  ?");
		return database.rawQuery(sqlBuilder.toString(), new String[] { String.valueOf(sleepId) });
	}

	public Cursor queryMemberUpdatedSince(String targetTable,int memberId,
			String date) {
		sqlBuilder = new StringBuilder();
		sqlBuilder.setLength(0);
		// Matches rows for the member whose UpdatedDate text sorts after the bound date, deleted
		// ones included.
		sqlBuilder.append("SELECT * from ").append(targetTable)
				.append(" where MemberID = ").append(memberId)
				.append(" and UpdatedDate>?");
		return database.rawQuery(sqlBuilder.toString(), new String[] { String.valueOf(date) });
	}
	
	public Cursor queryByMemberAll(String targetTable,int memberID) {
		sqlBuilder = new StringBuilder();
		sqlBuilder.setLength(0);
		sqlBuilder.append("SELECT * from  ").append(targetTable)
				.append(" where MemberID = ").append(memberID);
		return database.rawQuery(sqlBuilder.toString(), null);
	}

	/**
	 * Soft-deletes a sleep in both the record table and its detail table with one timestamp. Both
	 * updates commit together, or on an exception, which is ignored, neither does.
	 */
	public void markSleepDeleted(String targetTable,String detailTable,String sleepId,int memberId) {
		String date = DateUtil.getCurrentDate(null);
		database.beginTransaction();
		try
		{
			sqlBuilder = new StringBuilder();
			sqlBuilder.append("UPDATE ").append(targetTable).append("  set  IsDeleted = 1 ,UpdatedDate = ?")
					.append(" where  MemberID = ")
					.append(memberId).append(" and SleepID = ?");
			database.execSQL(sqlBuilder.toString(), new Object[] { date, String.valueOf(sleepId) });

			sqlBuilder = new StringBuilder();
			sqlBuilder.append("UPDATE ").append(detailTable).append("  set  IsDeleted = 1 ,UpdatedDate = ?")
					.append(" where MemberID = ")
					.append(memberId).append(" and SleepID = ?");
			database.execSQL(sqlBuilder.toString(), new Object[] { date, String.valueOf(sleepId) });
			database.setTransactionSuccessful();
		}
		catch (Exception e)
		{

		}
		finally
		{
			database.endTransaction();
		}
	}


	public Cursor countSince(String targetTable, String date,int memberId) {
		StringBuilder builder = new StringBuilder();
		// StartDate > ? compares text, so date must share the stored format. The result column is
		// named count in lower case.
		builder.append("select count(SleepID) as count from  ").append(targetTable)
				.append("  where  StartDate >?").append(" and MemberID = ")
				.append(memberId).append(" and IsDeleted = 0");
		return database.rawQuery(builder.toString(), new String[] { String.valueOf(date) });

	}
	
	
	public Cursor queryRowById(String targetTable,int id) {
		StringBuilder builder = new StringBuilder();
		// Matches the ID column, not _id as queryById does.
		builder.append(" SELECT * from ")
			   .append(targetTable).append(" where ID = ").append(id);
		return database.rawQuery(builder.toString(), null);
	}

	public Cursor queryByProvinceAndId(String targetTable,int provinceId,int id) {
		StringBuilder builder = new StringBuilder();
		// Both ids are spliced in as numbers and must match at once.
		builder.append("SELECT * from ")
			   .append(targetTable).append(" where ProvinceID = ").append(provinceId)
			   .append(" and ID = ").append(id);
		return database.rawQuery(builder.toString(), null);
	}

	public Cursor queryByProvinceCityId(String targetTable,int provinceId,int cityId,int id) {
		StringBuilder builder = new StringBuilder();
		// All three ids are spliced in as numbers and must match together.
		builder.append("SELECT * from ").append(targetTable)
			   .append(" where ProvinceID = ").append(provinceId)
			   .append(" and CityID = ").append(cityId).append(" and ID =").append(id);
		return database.rawQuery(builder.toString(), null);
	}

	public Cursor querySleepIds(String targetTable,int memberId) {
		StringBuilder builder = new StringBuilder();
		// Returns the SleepID of every row for the member, deleted ones included.
		builder.append("select SleepID from ").append(targetTable)
				.append(" where MemberID = ").append(memberId);
		return database.rawQuery(builder.toString(), null);
	}

	public Cursor queryUnsyncedSleeps(String targetTable,int memberId) {
		StringBuilder builder = new StringBuilder();
		// Selects rows with qqHealth 0, the value onUpgrade gives existing rows and
		// updateSleepTimes restores. Writing another value through updateQqHealth drops a record
		// from this result.
		builder.append("select * from ").append(targetTable)
				.append(" where MemberID = ").append(memberId)
				.append(" and qqHealth = 0");
		return database.rawQuery(builder.toString(), null);
	}

	public Cursor querySleepByMemberAndId(String targetTable, int memberId,String sleepId) {
		StringBuilder builder = new StringBuilder();
		builder.append("select * from ").append(targetTable).append(" where MemberID = ")
				.append(memberId).append(" and SleepID = ?");
		return database.rawQuery(builder.toString(), new String[] { String.valueOf(sleepId) });
	}

	public void updateQqHealth(String targetTable, int memberId,String sleepId,int qqHealth) {
		StringBuilder builder = new StringBuilder();
		// Matches one member's sleep by the bound SleepID.
		builder.append("UPDATE ").append(targetTable).append(" SET qqHealth = ").append(qqHealth).append(" WHERE SleepID = ?")
				.append(" and MemberID = ").append(memberId);
		database.execSQL(builder.toString(), new Object[] { String.valueOf(sleepId) });
	}

	public void updateQqHealthByMember(String targetTable, int memberId,int qqHealth) {
		StringBuilder builder = new StringBuilder();
		// Sets the flag on all of a member's rows at once, deleted ones included.
		builder.append("UPDATE ").append(targetTable).append(" SET qqHealth = ").append(qqHealth).append(" WHERE MemberID = ")
				.append(memberId);
		database.execSQL(builder.toString());
	}

	public void insertSnore(int memberId, SnoreRecord record) {
		try
		{
			String date = DateUtil.getCurrentDate(null);
			StringBuilder builder = new StringBuilder();
			// Plain INSERT filling SleepSnore's 11 columns in their created order, with NULL for
			// ID. Since SnoreID is the primary key, an existing SnoreID makes it throw, and the
			// exception is printed and dropped.
			builder.append("INSERT INTO SleepSnore")
					.append(" VALUES")
					.append("(")
					.append("NULL")
					.append(",")
					.append("?")
					.append(",")
					.append("?")
					.append(",")
					.append(record.getMemberId())
					.append(",")
					.append("?")
					.append(",")
					.append(record.getSampleCount())
					.append(",")
					.append(record.getSnoreCount())
					.append(",")
					.append("?")
					.append(",")
					.append("?")
					.append(",")
					.append("?")
					.append(",")
					.append(record.getDeleted())
					.append(")");

			// A missing RecordDate, CreatedDate or UpdateDate falls back to now, and the text
			// values pass through String.valueOf.
			database.execSQL(builder.toString(), new Object[] {
					String.valueOf(record.getSleepId()),
					String.valueOf(record.getSnoreId()),
					String.valueOf(record.getDecibels()),
					String.valueOf(record.getRecordDate() == null ? date : record.getRecordDate()),
					String.valueOf(record.getCreatedDate() == null ? date : record.getCreatedDate()),
					String.valueOf(record.getUpdateDate() == null ? date : record.getUpdateDate()) });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Cursor querySnoreBySleepId(String sleepId) {
		// Returns null instead of throwing if the query fails; otherwise rows come ordered by
		// RecordDate.
		Cursor cursor = null;
		try {
			StringBuilder builder = new StringBuilder();
			builder.append("SELECT * FROM SleepSnore")
					.append(" WHERE SleepID = ")
					.append("?")
					.append(" ORDER BY RecordDate");

			cursor = database.rawQuery(builder.toString(), new String[] { String.valueOf(sleepId) });

		} catch (Exception e) {
			e.printStackTrace();
		}
		return cursor;
	}

	public Cursor querySnoreUpdatedAfter(int memberId, String updatedDate) {
		// Returns null on failure; UpdatedDate is compared as text with the bound date.
		Cursor cursor = null;
		try {
			StringBuilder builder = new StringBuilder();
			builder.append("SELECT * from ").append("SleepSnore")
					.append(" where MemberID = ").append(memberId)
					.append(" and UpdatedDate>?");
			cursor =  database.rawQuery(builder.toString(), new String[] { String.valueOf(updatedDate) });
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cursor;
	}

	public void insertSnores(List<SnoreRecord> list) {

		String date = DateUtil.getCurrentDate(null);

		StringBuilder builder = new StringBuilder();
		// REPLACE keyed on the SnoreID primary key overwrites an earlier row with the same
		// SnoreID. ID is not listed, so it takes its default.
		builder.append("REPLACE INTO SleepSnore(SleepID,SnoreID,MemberID,Decibels,SampleCount,SnoreCount,RecordDate,CreatedDate,UpdatedDate,isDeleted) ");
		builder.append("VALUES(?,?,?,?,?,?,?,?,?,?)");

		database.beginTransaction();
		try {
			for (SnoreRecord record : list) {
				// A null SleepID, SnoreID or Decibels makes bindString throw and rolls back the
				// whole list; null dates fall back to now.
				SQLiteStatement statement = database.compileStatement(
						builder.toString());

				statement.bindString(1, record.getSleepId());

				statement.bindString(2, record.getSnoreId());

				statement.bindLong(3, record.getMemberId());

				statement.bindString(4, record.getDecibels());

				statement.bindLong(5, record.getSampleCount());

				statement.bindLong(6, record.getSnoreCount());

				statement.bindString(7, record.getRecordDate() == null ? date : record.getRecordDate());

				statement.bindString(8, record.getCreatedDate() == null ? date : record.getCreatedDate());

				statement.bindString(9, record.getUpdateDate() == null ? date : record.getUpdateDate());

				statement.bindLong(10, record.getDeleted());

				statement.execute();
			}

			database.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
	}

	public void updateStartDate(String sleepId,String startDate) {
		StringBuilder builder = new StringBuilder();
		// Updates every row with that SleepID, whatever its member, and leaves UpdatedDate
		// unchanged.
		builder.append("UPDATE ")
				.append("Medix_Pub_Sync_Sleep")
				.append(" SET StartDate = ?")
				.append(" WHERE SleepID = ?");
		database.execSQL(builder.toString(), new Object[] { String.valueOf(startDate), String.valueOf(sleepId) });
	}

	/**
	 * 查询睡眠id，开始时间
	 */
	public Cursor querySleepIdStartDates(int memberId) {
		StringBuilder builder = new StringBuilder();
		// Lists one member's non-deleted sleeps, earliest StartDate first.
		builder.append("SELECT SleepID,StartDate FROM Medix_Pub_Sync_Sleep")
				.append(" WHERE MemberID = ").append(memberId )
				.append(" AND IsDeleted = 0 ORDER BY StartDate");
		return database.rawQuery(builder.toString(), null);
	}

	/**
	 * 以月为单位 查询睡眠日
	 * @param memberId	会员
	 * @param date 		日期
	 * @return 日数
	 */
	public Cursor queryDaysInMonth(int memberId,String date) {
		StringBuilder builder = new StringBuilder();
		// strftime('%d') yields the two-digit day, DISTINCT drops repeats, and ORDER BY uses the
		// StartDate alias. Sleeps on days 3, 3 and 17 therefore give 03 and 17, where date is a
		// prefix such as a year-month string.
		builder.append("SELECT DISTINCT strftime('%d', StartDate) AS StartDate FROM Medix_Pub_Sync_Sleep")
				.append(" WHERE MemberID = ").append(memberId)
				.append(" AND IsDeleted = 0 AND StartDate LIKE ?")
				.append(" ORDER BY StartDate ASC");

		Log.v(TAG, "findDay4month::" + builder.toString());

		return database.rawQuery(builder.toString(), new String[] { date + "%" });
	}

	/**
	 * 查询最新的睡眠Id
	 * @param memberId 会员值
	 * @return	最新的睡眠Id
	 */
	public Cursor queryNewestSleepId(int memberId) {
		StringBuilder builder = new StringBuilder();
		// Returns only the SleepID of the member's live sleep with the latest StartDate, or no row
		// at all.
		builder.append("SELECT SleepID FROM Medix_Pub_Sync_Sleep")
				.append(" WHERE MemberID = ").append(memberId)
				.append(" AND IsDeleted = 0 ORDER BY StartDate DESC LIMIT 1");
		Log.v(TAG, "findNewestSleepID::" + builder.toString());

		return database.rawQuery(builder.toString(), null);
	}

	/**
	 * 查询最新的记录某一日的睡眠Id
	 * @param memberId 会员值
	 * @param date		日期(筛选)
	 * @return 最新记录
	 */
	public  Cursor queryNewestSleepIdByDate(int memberId, String date) {
		StringBuilder builder = new StringBuilder();
		// Works like queryNewestSleepId but only considers StartDate values that begin with date.
		builder.append("SELECT SleepID FROM Medix_Pub_Sync_Sleep")
				.append(" WHERE MemberID = ").append(memberId)
				.append(" AND IsDeleted = 0 AND StartDate LIKE ?")
				.append(" ORDER BY StartDate DESC LIMIT 1");

		Log.v(TAG, "findNewestSleepIDByDate::" + builder.toString());
		return database.rawQuery(builder.toString(), new String[] { date + "%" });
	}

	/**
	 * 更新主表的翻身次数
	 * @param sleepId
	 * @param memberId
	 * @param turnCount
	 */
	public void updateTurnCount(String sleepId, int memberId,int turnCount) {

		String date = DateUtil.getCurrentDate(null);
		// Sets TurnCount and stamps UpdatedDate with now. IsDeleted is not checked, so deleted
		// rows are updated too.
		StringBuilder builder = new StringBuilder()
				.append("UPDATE Medix_Pub_Sync_Sleep")
				.append(" SET TurnCount = ").append(turnCount)
				.append(", UpdatedDate = ?")
				.append(" WHERE SleepID = ?")
				.append(" AND MemberID = ").append(memberId);

		Log.v(TAG, "updateTurnCount::" + builder.toString());
		database.execSQL(builder.toString(), new Object[] { date, String.valueOf(sleepId) });
	}

    public void updateSleepStats(String sleepId, int memberId, int snoreTime, int snoreCount, int breathRate, int actCount, int turnCount) {

        String date = DateUtil.getCurrentDate(null);
        // Writes the five counters together with a new UpdatedDate, matching SleepID by binding
        // and MemberID as a number.
        StringBuilder builder = new StringBuilder()
                .append("UPDATE Medix_Pub_Sync_Sleep")
                .append(" SET ActCount = ").append(actCount)
                .append(" , SnoreCount = ").append(snoreCount)
                .append(" , BreathRate = ").append(breathRate)
                .append(" , TurnCount = ").append(turnCount)
                .append(" , SnoreTime = ").append(snoreTime)
                .append(", UpdatedDate = ?")
                .append(" WHERE SleepID = ?")
                .append(" AND MemberID = ").append(memberId);

        Log.v(TAG, "updateSnore::" + builder.toString());
        database.execSQL(builder.toString(), new Object[] { date, String.valueOf(sleepId) });
    }
}
