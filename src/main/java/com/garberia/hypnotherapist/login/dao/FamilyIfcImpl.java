/*
 * Maps Family objects to rows of the family table, and back, through one SQLiteDatabase handle
 * taken in the constructor. Writes build their columns in values(), which leaves out _id and
 * CreatedDate and stamps UpdatedDate; reads go through query() and read(), ordered by _id.
 * FamilyID is the key for lookups, updates and deletes, except in update(Family, int), and most
 * other public methods only delegate to these.
 */
package com.garberia.hypnotherapist.login.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.dbhelp.DbConstants;
import com.garberia.hypnotherapist.util.family.Family;

import java.util.ArrayList;
import java.util.List;

/**
 * 本机保存的用户（家庭成员）资料：MX_Family.db 的 Family 表
 */
public class FamilyIfcImpl implements FamilyIfc, FamilyDao {
	private final SQLiteDatabase db;

	public FamilyIfcImpl(Context context) {
		// The helper is set up with the family database name first, and only then is the shared
		// handle fetched; getInstance's return value is not kept.
		FamilyDbHelper.getInstance(context, DbConstants.DB_FAMILY);
		db = FamilyDbHelper.getDatabase();
	}

	/**
	 * Since _id and CreatedDate are absent, updates never change them; only insert adds
	 * CreatedDate.
	 */
	private ContentValues values(Family family) {
		ContentValues v = new ContentValues();
		v.put("FamilyID", family.getFamilyId());
		v.put("MemberID", family.getMemberId());
		v.put("Name", family.getName());
		v.put("Gender", family.getGender());
		v.put("Birthday", family.getBirthday());
		v.put("Weight", family.getWeight());
		v.put("Height", family.getHeight());
		v.put("Avatar", family.getAvatar());
		v.put("Waistline", family.getWaistline());
		v.put("Hipline", family.getHipline());
		v.put("Phone", family.getPhone());
		v.put("UpdatedDate", DateUtil.formatNow(null));
		return v;
	}

	/**
	 * Columns are found by name with getColumnIndexOrThrow, so a table missing one throws
	 * IllegalArgumentException; UpdatedDate is not read back.
	 */
	private Family read(Cursor c) {
		Family f = new Family();
		f.set_id(c.getInt(c.getColumnIndexOrThrow("_id")));
		f.setFamilyId(c.getInt(c.getColumnIndexOrThrow("FamilyID")));
		f.setMemberId(c.getInt(c.getColumnIndexOrThrow("MemberID")));
		f.setName(c.getString(c.getColumnIndexOrThrow("Name")));
		f.setGender(c.getInt(c.getColumnIndexOrThrow("Gender")));
		f.setBirthday(c.getString(c.getColumnIndexOrThrow("Birthday")));
		f.setWeight(c.getFloat(c.getColumnIndexOrThrow("Weight")));
		f.setHeight(c.getInt(c.getColumnIndexOrThrow("Height")));
		f.setAvatar(c.getString(c.getColumnIndexOrThrow("Avatar")));
		f.setWaistline(c.getInt(c.getColumnIndexOrThrow("Waistline")));
		f.setHipline(c.getInt(c.getColumnIndexOrThrow("Hipline")));
		f.setCreatedDate(c.getString(c.getColumnIndexOrThrow("CreatedDate")));
		f.setPhone(c.getString(c.getColumnIndexOrThrow("Phone")));
		return f;
	}

	/**
	 * A null where and null args select every row; the list is empty, never null, when nothing
	 * matches.
	 */
	private List<Family> query(String where, String[] args) {
		List<Family> list = new ArrayList<Family>();
		Cursor c = db.query(DbConstants.TABLE_FAMILY, null, where, args, null, null, "_id");
		while (c.moveToNext()) {
			list.add(read(c));
		}
		c.close();
		return list;
	}

	@Override
	public void insert(List<Family> families) {
		for (Family family : families) {
			insert(family);
		}
	}

	@Override
	public void insert(Family family) {
		ContentValues v = values(family);
		// Keeps the object's CreatedDate when it is set, otherwise uses the current time.
		v.put("CreatedDate", family.getCreatedDate() != null ? family.getCreatedDate() : DateUtil.formatNow(null));
		db.insert(DbConstants.TABLE_FAMILY, null, v);
	}

	/** 同一 FamilyID 已有则更新，否则新增 */
	@Override
	public void insertOrUpdate(List<Family> families) {
		for (Family family : families) {
			saveFamily(family);
		}
	}

	/**
	 * Looks up the FamilyID first: a match is updated in place, keeping its _id, and no match is
	 * inserted.
	 */
	public void saveFamily(Family family) {
		if (findAllByFamilyID(family.getFamilyId()) != null) {
			updateByID(family);
		} else {
			insert(family);
		}
	}

	public void updateFamily(Family family) {
		saveFamily(family);
	}

	@Override
	public void updateByID(Family family) {
		// Changes every row with this FamilyID; with none it changes nothing and adds no row.
		db.update(DbConstants.TABLE_FAMILY, values(family), "FamilyID=?",
				new String[] { String.valueOf(family.getFamilyId()) });
	}

	public void update(Family family) {
		updateByID(family);
	}

	/** 按本地行号 _id 更新 */
	public void update(Family family, int id) {
		// Matches on the local _id but writes the object's FamilyID too, so the row takes that
		// FamilyID.
		db.update(DbConstants.TABLE_FAMILY, values(family), "_id=?", new String[] { String.valueOf(id) });
	}

	@Override
	public void deleteByID(int family_id) {
		db.delete(DbConstants.TABLE_FAMILY, "FamilyID=?", new String[] { String.valueOf(family_id) });
	}

	@Override
	public List<Family> findAll() {
		return query(null, null);
	}

	/**
	 * These four aliases each run a fresh findAll query and return a new list.
	 */
	public List<Family> getFamilyList() {
		return findAll();
	}

	public List<Family> getFamilies() {
		return findAll();
	}

	public List<Family> queryFamilies() {
		return findAll();
	}

	public List<Family> getAll() {
		return findAll();
	}

	@Override
	public List<Family> findAllName() {
		List<Family> list = new ArrayList<Family>();
		Cursor c = db.query(DbConstants.TABLE_FAMILY, new String[] { "FamilyID", "Name" }, null, null, null, null, "_id");
		while (c.moveToNext()) {
			Family f = new Family();
			// Only FamilyID and Name are read, at positions 0 and 1 of the requested columns; all
			// other fields keep their defaults.
			f.setFamilyId(c.getInt(0));
			f.setName(c.getString(1));
			list.add(f);
		}
		c.close();
		return list;
	}

	@Override
	public Family findAllByFamilyID(int family_id) {
		List<Family> list = query("FamilyID=?", new String[] { String.valueOf(family_id) });
		// When several rows share the FamilyID, the lowest _id wins; saveFamily treats null as not
		// stored.
		return list.isEmpty() ? null : list.get(0);
	}

	/** 退出登录时清空 */
	@Override
	public void deleteTable() {
		// A null where clause deletes every row.
		db.delete(DbConstants.TABLE_FAMILY, null, null);
	}

	public void deleteAll() {
		deleteTable();
	}

	public void clearAll() {
		deleteTable();
	}

	@Override
	public Family getById(int id) {
		// Looks up by FamilyID, not by the local _id.
		return findAllByFamilyID(id);
	}

	@Override
	public List<Family> getAllLocal() {
		return findAll();
	}

	@Override
	public void insertAll(List<Family> families) {
		insert(families);
	}

	@Override
	public void deleteById(int id) {
		deleteByID(id);
	}

	@Override
	public void delete(Family family) {
		deleteByID(family.getFamilyId());
	}

	@Override
	public void deleteAll(List<Family> families) {
		// Deletes by each member's FamilyID; unlike deleteAll() with no arguments, rows not in the
		// list stay.
		for (Family family : families) {
			delete(family);
		}
	}

	@Override
	public void clear() {
		deleteTable();
	}
}
