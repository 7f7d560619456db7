/*
 * Reads and writes sleep history for a member through a SleepDbHelper opened on the
 * MendaleSleep.db database. The detail table name is held in a field and passed to every helper
 * call. Each finder asks the helper for a Cursor, copies each row into a new SleepDetail, closes
 * the cursor and returns the list, which is empty when no rows match. The write methods hand the
 * item straight to the helper's insert or replace calls. findHistoryKeys also reads a second table
 * to find sleep records that have no detail rows yet.
 */
package com.garberia.hypnotherapist.util.dao.ifcImpl;

import android.content.Context;
import android.database.Cursor;

import com.garberia.hypnotherapist.util.dao.HistoryDao;
import com.garberia.hypnotherapist.util.dbhelp.SleepDbHelper;
import com.garberia.hypnotherapist.util.family.SleepDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 睡眠历史记录的DAO接口实现
 *
 */
public class MendaleSleepIfcImpl implements HistoryDao {
	/**
	 * Assigned once in the constructor and shared by every method; none of them close it.
	 */
	SleepDbHelper dbHelper = null;
	/**
	 * Every read and write except findHistoryKeys goes to this table.
	 */
	String tableName = "Medix_Pub_Sync_SleepDetail";
	Context context;

	public MendaleSleepIfcImpl(Context context) {
		dbHelper = SleepDbHelper.getInstance(context, "MendaleSleep.db");
		this.context = context;
	}

	@Override
	public void insertHistory(SleepDetail item) {
		dbHelper.insertSleepDetail(item, tableName);
	}

	@Override
	public List<SleepDetail> findHistoryByName(String sleepId, int memberId) {
		List<SleepDetail> list = new ArrayList<SleepDetail>();
		Cursor cursor = dbHelper.querySleepBySleepId(tableName, sleepId,
				memberId);

		/** Adding Details to List */
		while (cursor.moveToNext()) {
			SleepDetail sleep = new SleepDetail();
			sleep.setSampleCount(cursor.getInt(cursor
					.getColumnIndexOrThrow("SampleCount")));
			sleep.setActCount(cursor.getInt(cursor
					.getColumnIndexOrThrow("ActCount")));
			sleep.setSleepQuality(cursor.getFloat(cursor
					.getColumnIndexOrThrow("SleepQuality")));
			sleep.setCreatedDate(cursor.getString(cursor
					.getColumnIndexOrThrow("CreatedDate")));
			// The record date is read from the CreatedDate column, the same one as the line above.
			sleep.setRecordDate(cursor.getString(cursor
					.getColumnIndexOrThrow("CreatedDate")));
			sleep.setSleepId(cursor.getString(cursor
					.getColumnIndexOrThrow("SleepID")));
			list.add(sleep);
		}
		if (cursor != null) {
			cursor.close();
		}
		return list;
	}

	@Override
	public String findHistoryValue(int memberId, String valueField) {
		String selectQuery = null;
		Cursor cursor = dbHelper.queryLatestSleep(tableName, memberId,
				valueField);
		while (cursor.moveToNext()) {
			selectQuery = cursor.getString(cursor
					.getColumnIndexOrThrow("CreatedDate"));
		}
		if (cursor != null) {
			cursor.close();
		}
		return selectQuery;
	}

	@Override
	public List<SleepDetail> findHistoryByKey(int memberId, String key) {
		/** the finished list to return */
		List<SleepDetail> sleepDetails = new ArrayList<SleepDetail>();
		Cursor cursor = dbHelper.queryMemberUpdatedAfter(tableName, memberId,
				key);

		/** Adding Details to List */
		while (cursor.moveToNext()) {
			SleepDetail sleepDetail = new SleepDetail();
			sleepDetail
					.setSleepId(cursor.getString(cursor
							.getColumnIndexOrThrow("SleepID")));
			sleepDetail.setSleepDetailId(cursor.getString(cursor
					.getColumnIndexOrThrow("SleepDetailID")));
			sleepDetail.setSleepQuality(cursor.getFloat(cursor
					.getColumnIndexOrThrow("SleepQuality")));
			sleepDetail.setSampleCount(cursor.getInt(cursor
					.getColumnIndexOrThrow("SampleCount")));
			sleepDetail.setActCount(cursor.getInt(cursor
					.getColumnIndexOrThrow("ActCount")));
			sleepDetail.setTurnCount(cursor.getInt(cursor
					.getColumnIndexOrThrow("TurnCount")));
			sleepDetail.setCreatedDate(cursor.getString(cursor
					.getColumnIndexOrThrow("CreatedDate")));
			sleepDetail.setUpdatedDate(cursor.getString(cursor
					.getColumnIndexOrThrow("UpdatedDate")));
			sleepDetail.setIsDeleted(cursor.getInt(cursor
					.getColumnIndexOrThrow("IsDeleted")));
			sleepDetails.add(sleepDetail);
		}
		if (cursor != null) {
			cursor.close();
		}
		return sleepDetails;
	}

	@Override
	public List<SleepDetail> findHistory(int memberId) {
		/** All to return */
		List<SleepDetail> list = new ArrayList<SleepDetail>();
		Cursor cursor = dbHelper.queryByMember(tableName, memberId);

		/** Adding Details to List */
		while (cursor.moveToNext()) {
			SleepDetail sleepDetail = new SleepDetail();
			sleepDetail
					.setSleepId(cursor.getString(cursor
							.getColumnIndexOrThrow("SleepID")));
			sleepDetail.setSleepDetailId(cursor.getString(cursor
					.getColumnIndexOrThrow("SleepDetailID")));
			sleepDetail.setSleepQuality(cursor.getFloat(cursor
					.getColumnIndexOrThrow("SleepQuality")));
			sleepDetail.setSampleCount(cursor.getInt(cursor
					.getColumnIndexOrThrow("SampleCount")));
			sleepDetail.setActCount(cursor.getInt(cursor
					.getColumnIndexOrThrow("ActCount")));
			sleepDetail.setTurnCount(cursor.getInt(cursor
					.getColumnIndexOrThrow("TurnCount")));
			sleepDetail.setCreatedDate(cursor.getString(cursor
					.getColumnIndexOrThrow("CreatedDate")));
			sleepDetail.setUpdatedDate(cursor.getString(cursor
					.getColumnIndexOrThrow("UpdatedDate")));
			sleepDetail.setIsDeleted(cursor.getInt(cursor
					.getColumnIndexOrThrow("IsDeleted")));
			list.add(sleepDetail);
		}
		if (cursor != null) {
			cursor.close();
		}
		return list;
	}

	@Override
	public void updateHistory(SleepDetail item) {
		// Replaces rather than inserts, so a row with the same key is overwritten.
		dbHelper.replaceSleepDetail(item, tableName);
	}

	@Override
	public void insertHistoryList(List<SleepDetail> items) {
		// Despite the method name, the batch goes through the helper's replace path, so re-sending
		// items overwrites the stored rows instead of adding duplicates.
		dbHelper.replaceSleepDetailsBatch(items, tableName);
	}

	@Override
	public ArrayList<String> findHistoryKeys(int memberId) {
		ArrayList<String> ids = new ArrayList<String>();
		Cursor c = dbHelper.querySleepIds("Medix_Pub_Sync_Sleep", memberId);
		while (c.moveToNext()) {
			// One detail query runs per sleep row, and each inner cursor is closed before the next
			// pass.
			Cursor sd = dbHelper.querySleepByMemberAndId(
					"Medix_Pub_Sync_SleepDetail", memberId,
					c.getString(c.getColumnIndexOrThrow("SleepID")));
			if (sd == null || sd.getCount() <= 0) {
				ids.add(c.getString(c.getColumnIndexOrThrow("SleepID")));
			}
			if (sd != null)
				sd.close();
		}
		if (c != null)
			c.close();
		return ids;
	}

	@Override
	public void saveHistoryValue(String key, String value) {
		// The key and value are passed straight to the helper's start-date update; the table field
		// is not used here.
		dbHelper.updateStartDate(key, value);
	}
}
