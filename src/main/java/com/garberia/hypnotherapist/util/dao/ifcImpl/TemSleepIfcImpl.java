/*
 * Saves and reads temporary sleep data in the Medix_Tem_Sleep table of MendaleSleep.db through the
 * shared SleepDbHelper instance. Rows are written as a list of DataRecord objects and read back
 * for one family id.
 */
package com.garberia.hypnotherapist.util.dao.ifcImpl;

import android.content.Context;
import android.database.Cursor;

import com.garberia.hypnotherapist.util.dao.TagDao;
import com.garberia.hypnotherapist.util.dbhelp.SleepDbHelper;
import com.garberia.hypnotherapist.util.family.DataRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 临时睡眠表的访问实现类
 */
public class TemSleepIfcImpl implements TagDao {

	
	SleepDbHelper sleepDbHelper = null;
	
	/**
	 * 数据库表名
	 */
	String tableName = "Medix_Tem_Sleep";
	
	/**
	 * 类对象的上下文
	 */
	Context context;

	public TemSleepIfcImpl(Context c) {
		this.sleepDbHelper = SleepDbHelper.getInstance(c, "MendaleSleep.db");
		this.context = c;
	}

	@Override
	public List<DataRecord> findTags(int familyId) {
		
		List<DataRecord> entityLists = new ArrayList<DataRecord>();
		
		DataRecord entity = null;
		
		// Gets the rows that queryRecentByFamily returns for the family id and keeps them in
		// cursor order. No rows gives an empty list.
		Cursor cursor = this.sleepDbHelper.queryRecentByFamily(this.tableName, familyId);
		
		while(cursor.moveToNext()){
			entity = new DataRecord();
			
			// Column mapping: Medix_X becomes min, Medix_Y max, Medix_Z average, Medix_O total,
			// and RecordDate category.
			entity.setMinValue(cursor.getFloat(cursor.getColumnIndexOrThrow("Medix_X")));
			entity.setMaxValue(cursor.getFloat(cursor.getColumnIndexOrThrow("Medix_Y")));
			entity.setAverage(cursor.getFloat(cursor.getColumnIndexOrThrow("Medix_Z")));
			// Total is read as a float and widened to double, so it keeps only float precision.
			entity.setTotal((double) cursor.getFloat(cursor.getColumnIndexOrThrow("Medix_O")));
			entity.setCategory(cursor.getString(cursor.getColumnIndexOrThrow("RecordDate")));
			
			entityLists.add(entity);
		}
		if(null != cursor)
			cursor.close();
		
		return entityLists;
	}

	@Override
	public void saveTags(List<DataRecord> sleeps) {
		
		// The whole list and the table name go to insertRecords in a single call.
		this.sleepDbHelper.insertRecords(sleeps, this.tableName);
	}

}
