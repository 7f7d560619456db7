/*
 * An SQLiteOpenHelper for SuperHypnotist.db that gets the file ready at construction and then runs
 * every read and write through one instance-level SQLiteDatabase. initDatabase first tries to open
 * the file in DATABASE_DIR directly; if that fails, it copies the file out of a class-loader
 * resource and opens it through getWritableDatabase. Query methods return raw Cursors, which the
 * caller must close, and turn any exception into a null cursor. The save methods update the row
 * with the given _id, or insert a new row when the id is null, and report success as a boolean.
 */
package com.garberia.hypnotherapist.util.dbhelp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.garberia.hypnotherapist.util.family.KnowledgeEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DBHelper4SuperHypnotist extends SQLiteOpenHelper {

	/**
	 * This one name serves as the helper's database name, the resource name to copy, and the file
	 * name under DATABASE_DIR.
	 */
	private static String databaseName = "SuperHypnotist.db";
	/**
	 * Copied from DbConstants once, when the class loads, so a later reassignment of DATABASE_DIR
	 * doesn't reach this class.
	 */
	private static String databaseDir = DbConstants.DATABASE_DIR;

	/**
	 * Set either by checkDatabase's direct open or by getWritableDatabase after a copy. Every
	 * query and save method goes through it.
	 */
	private SQLiteDatabase database;
	private Context context;

	public DBHelper4SuperHypnotist(Context context) {
		// The version is fixed at 1, and onCreate and onUpgrade are empty, so the helper never
		// creates or migrates a schema.
		super(context, databaseName, null, 1);
		this.context = context;
		initDatabase();

	}

	public void initDatabase() {

		// When the direct open succeeds, database keeps that handle, and no copy or helper open
		// takes place.
		if (!checkDatabase()) {
			copyDatabaseFromAssets();
			database = this.getWritableDatabase();
		}
	}

	private boolean checkDatabase() {
		boolean result = false;

		File dir = new File(databaseDir);
		if (!dir.exists()) {
			// mkdir creates only the last path segment. A missing directory makes the check return
			// false without trying to open the file.
			dir.mkdir();
		} else {
			try {

				database = SQLiteDatabase.openDatabase(databaseDir
						+ databaseName, null, SQLiteDatabase.OPEN_READWRITE);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return database != null ? true : result;
	}

	public void copyDatabaseFromAssets() {
		try {
			// Overwrites DATABASE_DIR plus the database name with the resource bytes in 2048-byte
			// chunks, and logs an IOException in place of rethrowing it.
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
			Log.e("test", e.getMessage());
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * 分别按 parm[0] 和 parm[1] 查询，返回两组结果
	 * 
	 * @param tablename
	 *            表名
	 * @param columns
	 *            指定需要投影到结果集中的字段
	 * @param selection
	 *            用于比较的字段名
	 * @param parm
	 *            两个字段值
	 * @return：new ArrayList<ArrayList<KnowledgeEntity>>
	 */

	public ArrayList<ArrayList<KnowledgeEntity>> queryTwoGroups(String tablename,
			String[] columns, String selection, String[] parm) {
		// list holds the rows for parm[0] at index 0 and the rows for parm[1] at index 1. An
		// exception partway through returns only the groups already added, so the list can be
		// shorter than two.
		ArrayList<KnowledgeEntity> one = new ArrayList<KnowledgeEntity>();
		ArrayList<KnowledgeEntity> two = new ArrayList<KnowledgeEntity>();
		ArrayList<ArrayList<KnowledgeEntity>> list = new ArrayList<ArrayList<KnowledgeEntity>>();

		try {
			{
				KnowledgeEntity en = null;
				// Each row must have _id, title and content, so columns has to project all three,
				// or the OrThrow lookups raise an exception and the method returns early.
				Cursor c = database.query(tablename, columns, selection + "=?",
						new String[] { String.valueOf(parm[0]) }, null, null, null);
				while (c.moveToNext()) {
					en = new KnowledgeEntity();
					en.setId(c.getInt(c.getColumnIndexOrThrow("_id")));
					en.setTitle(c.getString(c.getColumnIndex("title")));
					en.setContent(c.getString(c.getColumnIndexOrThrow("content")));
					one.add(en);
				}
				if (c != null) {
					c.close();
					list.add(one);
				}
			}

			{
				KnowledgeEntity en = null;
				Cursor c = database.query(tablename, columns, selection + "=?",
						new String[] { String.valueOf(parm[1]) }, null, null, null);
				while (c.moveToNext()) {
					en = new KnowledgeEntity();
					en.setId(c.getInt(c.getColumnIndexOrThrow("_id")));
					en.setTitle(c.getString(c.getColumnIndex("title")));
					en.setContent(c.getString(c.getColumnIndexOrThrow("content")));
					two.add(en);
				}
				if (c != null) {
					list.add(two);
					c.close();
				}
			}

		} catch (Exception e) {
		}

		return list;
	}

	/*
	 * 通过pid 在单表中查询
	 */
	public Cursor queryByPid(String tablename, String[] column, Integer pid) {
		Cursor cur = null;
		try {
			// pid is inlined into the where clause. Any exception gives a null cursor in place of
			// an empty one.
			cur = database.query(tablename, column, "pid=" + pid, null, null,
					null, null);
		} catch (Exception e) {
		}
		return cur;

	}

	/*
	 * 通过Id 在单表中查询
	 */
	public Cursor queryById(String tablename, String[] column, Integer id) {
		Cursor cur = null;
		try {
			// A null id drops the filter and returns every row of the table.
			if (id != null) {
				cur = database.query(tablename, column, "_id=" + id, null,
						null, null, null);
			} else
				cur = database.query(tablename, column, null, null, null, null,
						null);
		} catch (Exception e) {
		}
		return cur;

	}

	/*
	 * 查询所有的数据
	 */
	public Cursor queryAll(String tablename, String[] column) {
		Cursor cur = null;
		try {
			cur = database.query(tablename, column, null, null, null, null,
					null);
		} catch (Exception e) {
		}
		return cur;

	}

	/*
	 * 通过code 在单表中查询
	 */
	public Cursor queryByCode(String tablename, String[] column, String code) {
		Cursor cur = null;
		try {
			if (code != null) {
				// code is bound into a LIKE comparison, so the caller can pass % or _ wildcards. A
				// null code returns all rows.
				cur = database.query(tablename, column, "code like ?",
						new String[] { code }, null, null, null);
			} else
				cur = database.query(tablename, column, null, null, null, null,
						null);
		} catch (Exception e) {
		}
		return cur;

	}

	/**
	 * 通过字段查询
	 * 
	 * @param tablename
	 *            表名
	 * @param column
	 *            字段
	 * @param values
	 *            字段值
	 */
	public Cursor queryByColumn(String tablename, String[] column,
			String columnName, Object values) {
		Cursor cur = null;
		try {
			// The value is bound as its toString text; a null value throws inside the try, and the
			// method returns a null cursor.
			cur = database.query(tablename, column, columnName + "=?",
					new String[] { values.toString() }, null, null, null);
		} catch (Exception e) {
		}
		return cur;
	}

	/**
	 * 通过字段查询，并按 type 排序
	 */
	public Cursor queryByColumnOrdered(String tablename, String[] column,
			String columnName, Object values, String columnName2,
			String value2, String type) {
		Cursor cur = null;
		try {
			// type is passed as the ORDER BY clause, for example "_id desc". columnName2 and
			// value2 are not read.
			cur = database.query(tablename, column, columnName + "=?",
					new String[] { values.toString() }, null, null, type);
		} catch (Exception e) {
		}
		return cur;

	}

	/**
	 * 赞 和收藏功能
	 * 
	 * @param tablename
	 *            表名
	 * @param id
	 *            数据的所在行的id
	 * @param typeid
	 *            数据库的列superhypnotistId的值
	 * @param parm
	 *            数据库的列share的值，是否点赞过
	 * @param title
	 *            数据库的列title的值 主标题
	 * @param sharename
	 *            数据库的列sharename的值 二级标题
	 */
	public boolean saveShare(String tablename, Integer id, Integer typeid,
			Integer parm, String title, String sharename) {
		// Writes the superhypnotistId, share, title and sharename columns. The result is true only
		// when the update matched at least one _id row, or when the insert returned a positive row
		// id; insert returns -1 on failure.
		boolean flag = true;
		ContentValues values = new ContentValues();
		values.put("superhypnotistId", typeid);
		values.put("share", parm);
		values.put("title", title);
		values.put("sharename", sharename);

		try {
			if (id != null) {
				int result = database.update(tablename, values, "_id=" + id,
						null);
				if (result <= 0)
					flag = false;
			} else {
				long result = database.insert(tablename, null, values);
				if (result <= 0)
					flag = false;
			}
		} catch (Exception e) {
			flag = false;
		}
		return flag;
	}

	/**
	 * 保存属性
	 * 
	 * @param tablename
	 *            表名
	 * @param id
	 *            数据的所在行的_id
	 * @param title
	 *            数据库的列title的值 属性标题
	 * @param content
	 *            数据库的列content的值 属性内容
	 * @param parm
	 *            数据库的列code的值
	 */
	public boolean saveContent(String tablename, Integer id, String title,
			String content, String parm) {
		// Uses the same update-or-insert rule as saveShare, but writes the content, code and title
		// columns.
		boolean flag = true;
		ContentValues values = new ContentValues();
		values.put("content", content);
		values.put("code", parm);
		values.put("title", title);

		try {
			if (id != null) {
				int result = database.update(tablename, values, "_id=" + id,
						null);
				if (result <= 0)
					flag = false;
			} else {
				long result = database.insert(tablename, null, values);
				if (result <= 0)
					flag = false;
			}
		} catch (Exception e) {
			flag = false;
		}
		return flag;
	}

	/**
	 * 保存属性
	 * 
	 * @param tablename
	 *            表名
	 * @param id
	 *            _id
	 * @param name
	 *            字段name
	 * @param music
	 *            字段music
	 * @param volume
	 *            字段volume
	 * @param choose
	 *            字段choose
	 */
	public boolean saveSetting(String tablename, Integer id, String name,
			String music, String volume, Integer choose) {
		// Uses the same update-or-insert rule, writing the name, music, volume and choose columns.
		boolean flag = true;
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("music", music);
		values.put("volume", volume);
		values.put("choose", choose);

		try {
			if (id != null) {
				int result = database.update(tablename, values, "_id=" + id,
						null);
				if (result <= 0)
					flag = false;
			} else {
				long result = database.insert(tablename, null, values);
				if (result <= 0)
					flag = false;
			}
		} catch (Exception e) {
			flag = false;
		}
		return flag;
	}

	/**
	 * 根据ID删除记录信息
	 * 
	 * @param id
	 *            ID
	 * @return 删除是否成功
	 */
	public boolean deleteById(String tablename, Integer id) {
		boolean flag = false;
		try {
			// The result is true only if at least one row with this _id was deleted. Any exception
			// leaves it false.
			int result = database.delete(tablename, "_id=" + id, null);
			if (result > 0) {
				flag = true;
			}
		} catch (Exception e) {
		}

		return flag;
	}

	@Override
	public synchronized void close() {
		// super.close closes any handle the helper opened. The field is then closed too, which
		// covers the handle that checkDatabase opened directly.
		super.close();
		if (database.isOpen()) {
			database.close();
		}
	}

	

}
