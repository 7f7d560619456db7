/*
 * Keeps search history in the Medix_Remark table of MendaleSleep.db through the shared
 * SleepDbHelper instance. Entries are saved one at a time with an id, or as a whole string list
 * through replaceAllStrings. They are read back as SearchEntity id and name pairs, checked by
 * name, and deleted by name.
 */
package com.garberia.hypnotherapist.util.dao.ifcImpl;

import android.content.Context;
import android.database.Cursor;

import com.garberia.hypnotherapist.util.dao.SearchDao;
import com.garberia.hypnotherapist.util.dbhelp.SleepDbHelper;
import com.garberia.hypnotherapist.util.family.SearchEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 查找记录表的访问实现类
 */
public class RemarkIfcImpl implements SearchDao {

	
	SleepDbHelper sleepDbHelper = null;
	
	String tableName = "Medix_Remark";

	//类对象的上下文
	Context context;
	
	public RemarkIfcImpl(Context c){
		
		// Uses getInstance with the sleep database file name, so this reader shares its helper
		// with the other sleep tables.
		this.sleepDbHelper = SleepDbHelper.getInstance(c, "MendaleSleep.db");
		
		this.context = c;
	}
	
	@Override
	public void saveSearch(int id, String search) {

		this.sleepDbHelper.insertRow(this.tableName, id, search);
	}

	@Override
	public void saveSearches(ArrayList<String> searchLists) {

		this.sleepDbHelper.replaceAllStrings(this.tableName, searchLists);
	}

	@Override
	public List<SearchEntity> findAllSearches() {

		List<SearchEntity> entityLists = new ArrayList<SearchEntity>();
		
		SearchEntity entity = null;
		
		Cursor cursor = this.sleepDbHelper.queryAll(this.tableName);
		
		while(cursor.moveToNext()){
			// Creates a new entity for each row, reading the lowercase id and capitalised Name
			// columns.
			entity = new SearchEntity();
			
			entity.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
			entity.setName(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
			
			entityLists.add(entity);
		}
		
		if(null != cursor)
			cursor.close();
		
		return entityLists;
	}


	@Override
	public void deleteSearch(String name) {

		this.sleepDbHelper.deleteByName(this.tableName, name);
	}

	@Override
	public boolean hasSearch(String name) {

		Cursor cursor = this.sleepDbHelper.queryByName(this.tableName, name);
		
		// Returns true when the name query yields at least one row, and false when it yields none.
		return cursor.moveToNext();
	}

	@Override
	public int countSearches() {
		
		int count = 0;
		
		Cursor cursor = this.sleepDbHelper.queryLatest(this.tableName);
		if(cursor.moveToNext()){
			// Returns the id column of the first row from queryLatest, or 0 when no row comes
			// back. The value is therefore an id, not a count of rows.
			count = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
		}
		
		return count;
	}

}
