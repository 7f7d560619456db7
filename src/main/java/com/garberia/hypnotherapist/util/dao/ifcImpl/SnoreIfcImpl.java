/*
 * Stores and reads snore measurements in the sleep database through the shared SleepDbHelper
 * instance. Inserts pass SnoreRecord objects on one at a time or as a list. Reads take the snore
 * rows of one sleep session, or the rows of one member updated after a given time. Those rows
 * become SnoreRecord objects, or SleepDetail objects whose decibel text is parsed to a float.
 */
package com.garberia.hypnotherapist.util.dao.ifcImpl;

import android.content.Context;
import android.database.Cursor;

import com.garberia.hypnotherapist.util.dao.DataDao;
import com.garberia.hypnotherapist.util.dbhelp.SleepDbHelper;
import com.garberia.hypnotherapist.util.family.SleepDetail;
import com.garberia.hypnotherapist.util.family.SnoreRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 鼾声表的访问实现类
 */
public class SnoreIfcImpl implements DataDao {

	/**
	 * The only state here, taken from getInstance with the sleep database name in the constructor.
	 */
	private SleepDbHelper sleepDbHelper;
	
	public SnoreIfcImpl(Context context) {

		this.sleepDbHelper = SleepDbHelper.getInstance(context, "MendaleSleep.db");
	}
	
	@Override
	public void insertData(SnoreRecord data) {

		// The member id is read from the record itself and passed alongside it.
		this.sleepDbHelper.insertSnore(data.getMemberId(), data);
	}

	@Override
	public void insertDataList(List<SnoreRecord> dataList) {

		this.sleepDbHelper.insertSnores(dataList);
	}

	@Override
	public List<SnoreRecord> findDataByName(String name) {

		List<SnoreRecord> dataList = new ArrayList<SnoreRecord>();
		
		SnoreRecord record = null;
		
		// The name argument is used as a sleep id.
		Cursor cursor = this.sleepDbHelper.querySnoreBySleepId(name);
		
		// A null cursor or one with no rows returns an empty list without reading anything.
		if(null != cursor && cursor.getCount() > 0){
			while(cursor.moveToNext()){
				record = new SnoreRecord();
				
				// The sleep id comes from the argument, not from the row, since every row here
				// belongs to that one sleep.
				record.setSleepId(name);
				record.setSnoreId(cursor.getString(cursor.getColumnIndexOrThrow("SnoreID")));
				record.setMemberId(cursor.getInt(cursor.getColumnIndexOrThrow("MemberID")));
				record.setDecibels(cursor.getString(cursor.getColumnIndexOrThrow("Decibels")));
				record.setSampleCount(cursor.getInt(cursor.getColumnIndexOrThrow("SampleCount")));
				record.setSnoreCount(cursor.getInt(cursor.getColumnIndexOrThrow("SnoreCount")));
				record.setRecordDate(cursor.getString(cursor.getColumnIndexOrThrow("RecordDate")));
				record.setCreatedDate(cursor.getString(cursor.getColumnIndexOrThrow("CreatedDate")));
				record.setUpdateDate(cursor.getString(cursor.getColumnIndexOrThrow("UpdatedDate")));
				record.setDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("isDeleted")));
				
				dataList.add(record);
			}
			
			if(null != cursor)
				cursor.close();
		}
		
		return dataList;
	}

	@Override
	public List<SnoreRecord> findDataItems(int memberId, String time) {
		
		List<SnoreRecord> dataList = new ArrayList<SnoreRecord>();
		
		SnoreRecord record = null;
		
		// Filters by member id and the time string, which is passed on unchanged.
		Cursor cursor = this.sleepDbHelper.querySnoreUpdatedAfter(memberId, time);
		
		if(null != cursor && cursor.getCount() > 0){
			while(cursor.moveToNext()){
				record = new SnoreRecord();
				
				// The sleep id is read from each row, because this query is by member and not
				// limited to one sleep.
				record.setSleepId(cursor.getString(cursor.getColumnIndexOrThrow("SleepID")));
				record.setSnoreId(cursor.getString(cursor.getColumnIndexOrThrow("SnoreID")));
				record.setMemberId(cursor.getInt(cursor.getColumnIndexOrThrow("MemberID")));
				record.setDecibels(cursor.getString(cursor.getColumnIndexOrThrow("Decibels")));
				record.setSampleCount(cursor.getInt(cursor.getColumnIndexOrThrow("SampleCount")));
				record.setSnoreCount(cursor.getInt(cursor.getColumnIndexOrThrow("SnoreCount")));
				record.setRecordDate(cursor.getString(cursor.getColumnIndexOrThrow("RecordDate")));
				record.setCreatedDate(cursor.getString(cursor.getColumnIndexOrThrow("CreatedDate")));
				record.setUpdateDate(cursor.getString(cursor.getColumnIndexOrThrow("UpdatedDate")));
				record.setDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("isDeleted")));
				
				dataList.add(record);
			}
			if(null != cursor)
				cursor.close();
		}
		
		return dataList;
	}

	@Override
	public List<SleepDetail> findDataRefs(String id) {

		List<SleepDetail> dataList = new ArrayList<SleepDetail>();
		
		SleepDetail detail = null;
		
		// Uses the same query as findDataByName but builds SleepDetail objects, which leave out
		// SnoreID and isDeleted.
		Cursor cursor = this.sleepDbHelper.querySnoreBySleepId(id);
		
		if(null != cursor && cursor.getCount() > 0){
			while(cursor.moveToNext()){
				detail = new SleepDetail();
				
				detail.setSleepId(cursor.getString(cursor.getColumnIndexOrThrow("SleepID")));
				detail.setMemberId(cursor.getInt(cursor.getColumnIndexOrThrow("MemberID")));
				// Decibels is stored as text and parsed here, so "63.5" becomes 63.5f. Null text
				// or text that is not a number throws, and the whole call fails.
				detail.setDecibels(Float.parseFloat(cursor.getString(cursor.getColumnIndexOrThrow("Decibels"))));
				detail.setSampleCount(cursor.getInt(cursor.getColumnIndexOrThrow("SampleCount")));
				detail.setSnoreCount(cursor.getInt(cursor.getColumnIndexOrThrow("SnoreCount")));
				detail.setCreatedDate(cursor.getString(cursor.getColumnIndexOrThrow("CreatedDate")));
				detail.setRecordDate(cursor.getString(cursor.getColumnIndexOrThrow("RecordDate")));
				detail.setUpdatedDate(cursor.getString(cursor.getColumnIndexOrThrow("UpdatedDate")));
				
				dataList.add(detail);
			}
			if(null != cursor)
				cursor.close();
		}
		
		return dataList;
	}

}
