/*
 * Reads province rows from the Medix_Common_Provinces table of Provinces.db through
 * AddressDbHelper. It offers the full list of names, one province looked up by name, and a name
 * looked up by id. All three methods close their cursor before returning.
 */
package com.garberia.hypnotherapist.util.dao.ifcImpl;

import android.content.Context;
import android.database.Cursor;

import com.garberia.hypnotherapist.util.dao.MallCategoryDao;
import com.garberia.hypnotherapist.util.dbhelp.AddressDbHelper;
import com.garberia.hypnotherapist.vip.mall.entity.MallCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份表的访问实现类
 */
public class ProvincesIfcImpl implements MallCategoryDao {

	AddressDbHelper dbHelper = null;
	String tableName = "Medix_Common_Provinces";

	/**
	 * 类对象的上下文
	 */
	Context context;

	public ProvincesIfcImpl(Context c) {

		this.dbHelper = AddressDbHelper.getInstance(c, "Provinces.db");

		this.context = c;
	}

	@Override
	public List<String> findCategoryNames() {

		// Reads every row of the table and keeps the names in cursor order.
		Cursor cursor = this.dbHelper.queryTable(this.tableName);
		
		List<String> categoryNameLists = new ArrayList<String>();

		while(cursor.moveToNext()){
			categoryNameLists.add(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
		}
		if(null != cursor)
			cursor.close();
		
		return categoryNameLists;
	}

	@Override
	public MallCategory findCategory(String name) {

		Cursor cursor = this.dbHelper.queryByField(this.tableName, "Name", name);
		
		MallCategory category = new MallCategory();
		
		// Overwrites one object for each matching row, so with duplicate names the last row wins.
		// With no match, a MallCategory with default values is returned.
		while(cursor.moveToNext()){
			category.setId(cursor.getInt(cursor.getColumnIndexOrThrow("ID")));
			category.setName(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
		}
		if(null != cursor)
			cursor.close();
		
		return category;
	}

	@Override
	public String findCategoryName(int id) {

		String name = null;
		Cursor cursor = this.dbHelper.findProvinceNameById(this.tableName, id);
		
		// Stays null when no province has the id. With several rows, the last name read is kept.
		while(cursor.moveToNext()){
			name = cursor.getString(cursor.getColumnIndexOrThrow("Name"));
		}
		
		if(null != cursor)
			cursor.close();
		
		return name;
	}

}
