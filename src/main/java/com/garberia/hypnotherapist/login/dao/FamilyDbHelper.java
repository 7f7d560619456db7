/*
 * Keeps one process-wide SQLite connection to a prebuilt database file and runs the app's reads
 * and writes on it with SQL built from strings. getInstance creates the single helper on its first
 * call, and the constructor then runs prepareDatabase. That step either opens the existing file
 * through checkDataBase or copies the packaged file out of the class path before opening it
 * through the helper. Every other method uses the static database field, so getInstance or
 * setDatabase must run before any query. Query methods return Cursors that the caller closes, and
 * syncFamily merges a fresh Family list into the Family table inside one transaction.
 */
package com.garberia.hypnotherapist.login.dao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.garberia.hypnotherapist.util.family.Family;
import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.data.TimeUtil;
import com.garberia.hypnotherapist.util.dbhelp.AppVersionUtil;
import com.garberia.hypnotherapist.util.dbhelp.DbConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

@SuppressLint({"NewApi"})
public class FamilyDbHelper extends SQLiteOpenHelper {
   // The one connection used by every instance and static method. It is set by checkDataBase,
   // prepareDatabase and setDatabase and read by every query, and it stays null until one of them
   // has run, so an earlier query throws NullPointerException.
   private static SQLiteDatabase database;
   // The file name is appended straight to this prefix with no separator, so the constant has to
   // end with a path separator for the file to land inside the directory.
   private static String dbPath = DbConstants.DATABASE_DIR;
   // Set once by getInstance and returned on every later call, whatever name is passed then.
   private static FamilyDbHelper instance;

   // The app's version code becomes the schema version, so a build with a higher code runs the
   // empty onUpgrade when the helper next opens the file.
   private FamilyDbHelper(Context context, int version, String name) {
      super(context, name, (SQLiteDatabase.CursorFactory)null, version);
      // Runs in the constructor so the static connection is already open when getInstance returns.
      prepareDatabase(this, context, name);
   }

   // Copies the bundled database file from the class path into the database directory.
   private static void copyResource(Context context, String name) {
      try {
         // The resource is looked up by the bare file name, so the packaged file sits at the root
         // of the class path.
         InputStream input = context.getClassLoader().getResourceAsStream(name);
         String path = dbPath + name;
         // Overwrites any file already at that path.
         FileOutputStream output = new FileOutputStream(path);
         byte[] buffer = new byte[2048];

         // Copies in 2048-byte chunks and stops once read returns 0 or -1, then flushes and closes
         // both streams. For example, a 5000-byte file is read as 2048, 2048 and 904 bytes before
         // the -1.
         while(true) {
            int read = input.read(buffer);
            if(read <= 0) {
               output.flush();
               output.close();
               input.close();
               break;
            }

            output.write(buffer, 0, read);
         }
      } catch (IOException e) {
         ;
      }
   }

   // Later calls return the same helper and ignore the context and name they are given.
   public static FamilyDbHelper getInstance(Context context, String name) {
      FamilyDbHelper helper;
      if(instance != null) {
         helper = instance;
      } else {
         int version = AppVersionUtil.getVersionCode(context);
         instance = new FamilyDbHelper(context, version, name);
         helper = instance;
      }

      return helper;
   }

   // checkDataBase returns true exactly when the field is non-null, so the else branch runs
   // whenever the file opened. The raw connection is then replaced by one from the helper so its
   // version handling runs. When no connection exists, the file is copied first and then opened.
   private static void prepareDatabase(FamilyDbHelper helper, Context context, String name) {
      if(!checkDataBase(name)) {
         copyResource(context, name);
         database = helper.getReadableDatabase();
      } else if(database != null) {
         database.close();
         database = helper.getReadableDatabase();
      }

   }

   // Tries to open an existing database file; creates the directory when it is missing.
   private static boolean checkDataBase(String name) {
      File dir = new File(dbPath);
      // When the directory was missing, no open is attempted, so the result depends only on what
      // the field already holds from an earlier call.
      if(!dir.exists()) {
         dir.mkdirs();
      } else {
         try {
            String path = dbPath + name;
            Log.v("DBHelper::checkDataBase", "myPath=" + path);
            // Flag 0 is OPEN_READWRITE without CREATE_IF_NECESSARY, so a missing file throws
            // SQLiteException instead of creating an empty database.
            database = SQLiteDatabase.openDatabase(path, (SQLiteDatabase.CursorFactory)null, 0);
         } catch (SQLiteException e) {
            dir.mkdirs();
         }
      }

      // A connection stored by an earlier call counts as found even when this open failed.
      if(database != null) {
         return true;
      } else {
         return false;
      }
   }

   // Left empty because the tables come from the copied file.
   public void onCreate(SQLiteDatabase db) {
   }

   public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
   }

   // Empty, so a higher version code only records the new version number in the file and changes
   // no tables.
   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
   }

   // Rows in oldList whose FamilyID is absent from newList are deleted. Matching newList entries
   // take the old local _id, waistline and hipline, and then every newList entry is written with
   // insert or replace. One transaction wraps all of it, so a failure rolls back every delete and
   // write.
   public void syncFamily(List<Family> newList , List<Family> oldList) {
      // One timestamp serves the whole batch as both CreatedDate and UpdatedDate.
      String createdDate = DateUtil.formatNow(null);
      database.beginTransaction();

      try {
         Iterator iterator = oldList.iterator();

         while(iterator.hasNext()) {
            Family family = (Family)iterator.next();
            boolean isAdd = false;

            Iterator newIterator = newList.iterator();

            // The inner scan does not stop at the first match, so duplicate FamilyIDs in newList
            // each receive the old values. For example, an old FamilyID 7 stored as _id 3 gives
            // the new FamilyID 7 entry _id 3, so the write below replaces row 3 rather than adding
            // a row.
            while(newIterator.hasNext()) {
               Family newFamily = (Family)newIterator.next();
               if(family.getFamilyId() == newFamily.getFamilyId()) {
                  newFamily.set_id(family.get_id());
                  newFamily.setWaistline(family.getWaistline());
                  newFamily.setHipline(family.getHipline());
                  isAdd = true;
               }
            }

            if(!isAdd) {
               String sql = "delete from Family where FamilyID=" + family.getFamilyId();
               database.execSQL(sql);
            }
         }

         iterator = newList.iterator();

         while(iterator.hasNext()) {
            Family newdFamily = (Family)iterator.next();
            String birthday = TimeUtil.formatDate(newdFamily.getBirthdate());
            String sql = "insert or replace into Family(_id,FamilyID,MemberID,Name,Gender,Birthday,Weight,Height,Avatar,Waistline,Hipline,CreatedDate,UpdatedDate,Phone) values( ?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // An _id of 0 or less is bound as null so SQLite assigns a new rowid to entries with
            // no local match, while a positive _id makes the statement replace that row.
            database.execSQL(sql, new Object[] { newdFamily.get_id() > 0 ? newdFamily.get_id() : null, newdFamily.getFamilyId(), newdFamily.getMemberId(), newdFamily.getName(), newdFamily.getGender(), birthday,
                    newdFamily.getWeight(), newdFamily.getHeight(), newdFamily.getAvatar(), newdFamily.getWaistline(), newdFamily.getHipline(),
                    createdDate, createdDate, newdFamily.getPhone() });
         }

         // Reached only when every statement succeeded; endTransaction in the finally block then
         // commits, and otherwise it rolls back.
         database.setTransactionSuccessful();
      } catch (Exception e) {
         throw e;
      } finally {
         database.endTransaction();
      }

   }

   // Returns every row of the table in storage order.
   public Cursor queryTable(String tableName) {
      String sql = "select * from " + tableName;
      return database.rawQuery(sql, null);
   }

   public Cursor queryRecordsSorted(String tableName, String key, int value) {
      // Table, key and value are pasted into the SQL text, so key must be a real column name and
      // the table needs a RecordDate column; rows come newest first.
      String sql = "select * from " + tableName + " where " + key + "=" + value + " order by RecordDate desc " ;
      Cursor cursor = database.rawQuery(sql, null);
      return cursor != null ? cursor : null;
   }

   public Cursor queryRecords(String tableName, String key, int value) {
      String sql = "select * from " + tableName + " where " + key + "=" + value ;
      Cursor cursor = database.rawQuery(sql, null);
      return cursor != null ? cursor : null;
   }

   public Cursor queryActiveRecords(String tableName, String key, int value) {
      // Like queryRecordsSorted but drops rows whose IsDeleted is 0 when read as '0'.
      String sql = "select * from " + tableName + " where " + key + "=" + value + " and IsDeleted = '0' order by RecordDate desc " ;
      Cursor cursor = database.rawQuery(sql, null);
      return cursor != null ? cursor : null;
   }

   // Pairs keys[i] with values[i] in an AND chain. For example, keys {"FamilyID","Type"} with
   // values {5,2} give "where FamilyID=5 and Type=2 order by _id desc". values must be at least as
   // long as keys, and keys must not be empty, or nothing follows "where".
   public Cursor queryByColumns(String tableName, String[] keys, int[] values) {
      StringBuilder sql = new StringBuilder();
      sql.append("select * from " + tableName + " where ");

      for(int i = 0; i < keys.length; ++i) {
         sql.append(keys[i] + "=" + values[i]);
         if(i < keys.length - 1) {
            sql.append(" and ");
         }
      }

      sql.append(" order by _id desc");
      Cursor cursor = database.rawQuery(sql.toString(), null);
      if(cursor != null) {
         return cursor;
      } else {
         return null;
      }
   }

   public Cursor queryRecordsSince(String tableName, String key, int value, String date) {
      // date(x,'-0 day') normalises the given date to YYYY-MM-DD without shifting it. With
      // RecordDate stored as "YYYY-MM-DD HH:MM:SS" text, readings on that same day compare greater
      // than the bare date, so they are included.
      String sql = "select * from " + tableName + " where " + key + "=" + value + " and RecordDate > date('" + date + "','-0 day')  and IsDeleted = 0 order by RecordDate desc ";
      Cursor cursor = database.rawQuery(sql, null);
      if(cursor != null) {
         return cursor;
      } else {
         return null;
      }
   }

   // Joins the columns with commas and keeps rows dated within the last months months of
   // DateUtil.formatNow; months 3, for example, builds date(now,'-3 month'). There is no ordering
   // and no deleted-row filter.
   public Cursor queryColumnsRecent(String tableName, int months, String[] columns, String key, int value) {
      StringBuffer sql = new StringBuffer();
      sql.append("select ");

      for(int i = 0; i < columns.length; ++i) {
         if(i != columns.length - 1) {
            sql.append(columns[i] + ",");
         } else {
            sql.append(columns[i]);
         }
      }

      sql.append(" from ").append(tableName).append(" where RecordDate > date('").append(DateUtil.formatNow(null)).append("','-").append(months).append(" month') and ").append(key).append("=").append(value);
      return database.rawQuery(sql.toString(), null);
   }

   // Same as queryColumnsRecent, but it skips rows whose IsDeleted is not 0 and orders by _id,
   // newest first.
   public Cursor queryColumnsRecentActive(String tableName, int months, String[] columns, String key, int value) {
      StringBuffer sql = new StringBuffer();
      sql.append("select ");

      for(int i = 0; i < columns.length; ++i) {
         if(i != columns.length - 1) {
            sql.append(columns[i] + ",");
         } else {
            sql.append(columns[i]);
         }
      }

      sql.append(" from ").append(tableName).append(" where RecordDate > date('").append(DateUtil.formatNow(null)).append("','-").append(months).append(" month') and ").append(key).append("=").append(value).append(" and IsDeleted = 0 order by _id desc");
      return database.rawQuery(sql.toString(), null);
   }

   // value goes in without quotes, so text must already carry its own quotes while a number can be
   // passed as digits. The SQL is printed to standard output.
   public Cursor queryOrderedById(String tableName, String key, String value) {
      String sql = "select * from " + tableName + " where " + key + "=" + value + " order by _id desc ";
      System.out.println(sql);
      return database.rawQuery(sql, null);
   }

   public Cursor queryOrderedByDate(String tableName, String key, String value) {
      String sql = "select * from " + tableName + " where " + key + "=" + value + " order by RecordDate desc ";
      System.out.println(sql);
      return database.rawQuery(sql, null);
   }

   // Removes every row whose key column equals value, not just one row.
   public void deleteByColumn(String tableName, String key, int value) {
      String sql = "delete from " + tableName + " where " + key + "=" + value;
      database.execSQL(sql);
   }

   // The String value goes in unquoted, so the quoting rule of queryOrderedById applies here too.
   public void deleteByColumn(String tableName, String key, String value) {
      String sql = "delete from " + tableName + " where " + key + "=" + value;
      database.execSQL(sql);
   }

   // Delegates to SQLiteOpenHelper and leaves the static database field and the singleton as they
   // are.
   public synchronized void close() {
      super.close();
   }

   // Builds one avg per column, aliased by aliases at the same index, over rows from the last days
   // days. For example, {"SBP"}, {"a"} and 7 give "select avg(SBP) as a from T where RecordDate >
   // date(now,'-7 day')". An aggregate query always yields one row, with nulls when nothing
   // matches, and any exception while building or running returns null.
   public Cursor queryAverages(String tableName, String[] columns, String[] aliases, int days) {
      Object empty = null;

      String sql;
      Cursor cursor;
      try {
         StringBuilder builder = new StringBuilder();
         builder.append("select ");

         for(int i = 0; i < columns.length; ++i) {
            if(i != columns.length-1) {
               builder.append("avg(" + columns[i] + ") as " + aliases[i] + ",");
            } else {
               builder.append("avg(" + columns[i] + ") as " + aliases[i] + " ");
            }
         }

         builder.append("from ").append(tableName).append(" where ").append("RecordDate > date('" + DateUtil.formatNow(null) + "','-" + days + " day') ");
         sql = builder.toString();
         cursor = database.rawQuery(sql, null);
         return cursor;
      } catch (Exception e) {
         cursor = (Cursor) empty;
      }

      return cursor;
   }

   // Each max keeps its column's own name as alias, and rows are limited to those after date for
   // the given UserId.
   public Cursor queryMaxByUser(String tableName, String[] columns, String date, int userId) {
      StringBuilder sql = new StringBuilder();
      sql.append("select ");

      for(int i = 0; i < columns.length; ++i) {
         sql.append("max(" + columns[i] + ") As " + columns[i]);
         if(i != columns.length - 1) {
            sql.append(",");
         }
      }

      sql.append(" from " + tableName + " where RecordDate > date('" + date + "','-0 day') and UserId = " + userId);
      return database.rawQuery(sql.toString(), null);
   }

   // Values are assigned by position: the first stringValues.length columns take quoted strings,
   // the next intValues.length take ints, and the rest take floats. For example,
   // {"Name","Age","Weight"} with {"Ann"}, {30} and {55.5f} gives "set Name = 'Ann' , Age = 30 ,
   // Weight = 55.5". The three arrays together must cover columns.length.
   public void updateColumns(String table, String[] columns, String[] stringValues, int[] intValues, float[] floatValues, String keyColumn, int keyValue) {
      DateUtil.formatNow(null);
      StringBuilder sql = new StringBuilder();
      sql.append(" update " + table + " set ");

      for(int i = 0; i < columns.length; ++i) {
         sql.append(columns[i]);
         if(i < stringValues.length) {
            sql.append(" = \'" + stringValues[i] + "\'");
         } else if(i >= stringValues.length && i < stringValues.length + intValues.length) {
            sql.append(" = " + intValues[i - stringValues.length]);
         } else {
            sql.append(" = " + floatValues[i - stringValues.length - intValues.length]);
         }

         if(i != columns.length - 1) {
            sql.append(" , ");
         }
      }

      sql.append(" where " + keyColumn + " = " + keyValue);
      database.execSQL(sql.toString());
   }

   // Same layout as updateColumns, plus a Timestamp column set to the current time, so the table
   // must have that column.
   public void updateColumnsWithTimestamp(String table, String[] columns, String[] stringValues, int[] intValues, float[] floatValues, String keyColumn, int keyValue) {
      String timestamp = DateUtil.formatNow(null);
      StringBuilder sql = new StringBuilder();
      sql.append(" update " + table + " set ");

      for(int i = 0; i < columns.length; ++i) {
         sql.append(columns[i]);
         if(i < stringValues.length) {
            sql.append(" = \'" + stringValues[i] + "\'");
         } else if(i >= stringValues.length && i < stringValues.length + intValues.length) {
            sql.append(" = " + intValues[i - stringValues.length]);
         } else {
            sql.append(" = " + floatValues[i - stringValues.length - intValues.length]);
         }

         if(i != columns.length - 1) {
            sql.append(" , ");
         }
      }

      sql.append(", Timestamp = \'" + timestamp + "\' where " + keyColumn + " = " + keyValue);
      database.execSQL(sql.toString());
   }

   // Averages per column under the column's own name, limited to rows after date for one UserId.
   public Cursor queryAvgByUser(String tableName, String[] columns, String date, int userId) {
      StringBuilder sql = new StringBuilder();
      sql.append("select ");

      for(int i = 0; i < columns.length; ++i) {
         sql.append("avg(" + columns[i] + ") As " + columns[i]);
         if(i != columns.length - 1) {
            sql.append(",");
         }
      }

      sql.append(" from " + tableName + " where RecordDate > date('" + date + "','-0 day') and UserId = " + userId);
      return database.rawQuery(sql.toString(), null);
   }

   // Minimum per column under the column's own name, limited to rows after date for one UserId.
   public Cursor queryMinByUser(String tableName, String[] columns, String date, int userId) {
      StringBuilder sql = new StringBuilder();
      sql.append("select ");

      for(int i = 0; i < columns.length; ++i) {
         sql.append("min(" + columns[i] + ") As " + columns[i]);
         if(i != columns.length - 1) {
            sql.append(",");
         }
      }

      sql.append(" from " + tableName + " where RecordDate > date('" + date + "','-0 day') and UserId = " + userId);
      return database.rawQuery(sql.toString(), null);
   }

   // Projects only the named columns, with no filter or order.
   public Cursor queryColumns(String tableName, String[] columns) {
      StringBuilder sql = new StringBuilder();
      sql.append("select ");

      for(int i = 0; i < columns.length; ++i) {
         sql.append(columns[i]);
         if(i != columns.length - 1) {
            sql.append(",");
         }
      }

      sql.append(" from " + tableName);
      return database.rawQuery(sql.toString(), null);
   }

   public Cursor queryLatest(String tableName, String key, int value) {
      String sql = "select top 1 from " + tableName + " where " + key + "=" + value + " order by _id desc ";
      return database.rawQuery(sql, null);
   }

   // "limit 0,1" means offset 0 and count 1, so the cursor holds at most the non-deleted row with
   // the largest _id for that key.
   public Cursor queryLatestActive(String tableName, String key, int value) {
      String sql = "select * from " + tableName + " where " + key + " = " + value + " and IsDeleted = 0 order by _id desc  limit 0,1 ";
      return database.rawQuery(sql, null);
   }

   // Same shape as queryAverages with sum in place of avg, with no user or IsDeleted filter; any
   // exception returns null.
   public Cursor querySumsByUser(String tableName, String[] columns, String[] aliases, int days) {
      Object empty = null;

      String sql;
      Cursor cursor;
      try {
         StringBuilder builder = new StringBuilder();
         builder.append("select ");

         for(int i = 0; i < columns.length; ++i) {
            if(i != columns.length-1) {
               builder.append("sum(" + columns[i] + ") as " + aliases[i] + ",");
            } else {
               builder.append("sum(" + columns[i] + ") as " + aliases[i] + " ");
            }
         }

         builder.append("from ").append(tableName).append(" where ").append("RecordDate > date('" + DateUtil.formatNow(null) + "','-" + days + " day') ");
         sql = builder.toString();
         cursor = database.rawQuery(sql, null);
         return cursor;
      } catch (Exception e) {
         cursor = (Cursor) empty;
      }

      return cursor;
   }

   // Only the pattern is bound, wrapped in % so it matches anywhere in the column, and % or _
   // inside likeString still act as wildcards. At most 1000 rows come back.
   public Cursor queryLike(String tableName, String columnName, String likeString) {
      String sql = "select * from " + tableName + " where " + columnName + " like ? limit 0,1000";
      return database.rawQuery(sql, new String[] { "%" + likeString + "%" });
   }

   // Averages SBP, DBP and HR per day string cd for records whose month start falls after the date
   // twelve months back. _id and RecordDate come from an arbitrary row of each group.
   public Cursor queryBloodPressureMonths(String tableName, int familyId) {
      String sql = "select _id,avg(SBP) as SBP,avg(DBP) as DBP,avg(HR) as HR,RecordDate,strftime('%Y-%m-%d',RecordDate) as cd from " + tableName +
              " where strftime('%Y-%m-01',RecordDate)  > date('now','start of day','-12 month') and FamilyID = '" + familyId +"' and IsDeleted = '0' Group by cd order by RecordDate DESC ";
      return database.rawQuery(sql, null);
   }

   // 84 days is twelve weeks; rows are still grouped and averaged per day.
   public Cursor queryBloodPressureWeeks(String tableName, int familyId) {
      String sql = "select _id,avg(SBP) as SBP,avg(DBP) as DBP,avg(HR) as HR,RecordDate,strftime('%Y-%m-%d',RecordDate) as cd from " + tableName +
              " where datetime(RecordDate) > date('now','start of day','-84 day') and FamilyID = '" + familyId +"' and IsDeleted = '0' Group by cd order by RecordDate DESC";
      return database.rawQuery(sql, null);
   }

   // Same per-day averages as the other blood pressure queries, over the last twelve days, and
   // also returns BPID.
   public Cursor queryBloodPressureDays(String tableName, int familyId) {
      String sql = "select _id,BPID,avg(SBP) as SBP,avg(DBP) as DBP,avg(HR) as HR,RecordDate, strftime('%Y-%m-%d',RecordDate) as cd from " + tableName +
              " where datetime(RecordDate) > date('now','start of day','-12 day') and FamilyID = '" + familyId +"' and IsDeleted = '0'   Group by cd order by RecordDate DESC";
      return database.rawQuery(sql, null);
   }

   // Text comparison includes all of startDate's day and excludes all of endDate's day, since "D
   // 00:00:00" sorts after the bare "D". The range therefore covers startDate through the day
   // before endDate.
   public Cursor queryBloodGlucoseRange(String tableName, int familyId, String startDate,String endDate){
      String sql = "select _id,BGID,avg(BG*1.0) as BG,RecordDate, strftime('%Y-%m-%d',RecordDate) as cd from " + tableName +
              " where datetime(RecordDate) >= date('" + startDate +"','-0 day') and " +
              " datetime(RecordDate) < date('" + endDate + "','-0 day') and FamilyID = '" + familyId +"' and IsDeleted = '0' " +
              "  Group by cd order by RecordDate DESC";

      Cursor cursor = database.rawQuery(sql, null);
      System.out.println("sql::" + sql);
      // getCount forces the query to run, so the count is printed before the cursor is returned.
      System.out.println("num = " + cursor.getCount());
      return cursor;
   }

   public Cursor queryRecentRecords(String tableName, int familyId){
      // The thirteen newest non-deleted rows for the family.
      String sql = "SELECT * FROM " + tableName + " where FamilyID = '" + familyId +"' and IsDeleted = '0' order by RecordDate DESC limit 13";
      return database.rawQuery(sql, null);
   }

   public void deleteAll(String tableName) {
      String sql = "delete from " + tableName;
      database.execSQL(sql);
   }

   // Both sides pass through datetime() so formats compare alike, and only rows created strictly
   // after when are returned.
   public Cursor queryCreatedAfter(String tableName, String when) {
      String sql = "select * from " + tableName + " where  datetime(CreatedDate ) >   datetime ( ? ) ";
      return database.rawQuery(sql, new String[] { when });
   }

   // A positional insert with null first so SQLite assigns _id. The other thirteen values must
   // follow the table's column order, with one timestamp used for both CreatedDate and
   // UpdatedDate.
   public void insertFamily(Family family) {
      String timestamp = DateUtil.formatNow(null);
      String birthday = TimeUtil.formatDate(family.getBirthdate());
      String sql = "insert into Family values( null,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      System.out.println("sql=" + sql);
      database.execSQL(sql, new Object[] { family.getFamilyId(), family.getMemberId(), family.getName(), family.getGender(),
              birthday, family.getWeight(), family.getHeight(), family.getAvatar(), family.getWaistline(),
              family.getHipline(), timestamp, timestamp, family.getPhone() });
   }

   public static SQLiteDatabase getDatabase() {
      return database;
   }

   // Replaces the connection every method uses; the previous one is not closed here.
   public static void setDatabase(SQLiteDatabase sqLiteDatabase) {
      database = sqLiteDatabase;
   }

}
