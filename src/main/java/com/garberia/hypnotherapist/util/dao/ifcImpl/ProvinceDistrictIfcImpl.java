/*
 * Reads district rows from the Medix_Common_Provinces_District table of Provinces.db through
 * AddressDbHelper. It returns them as MallOrder2 objects carrying the district id, city id,
 * province id and name, or as plain name lists. Lookups go by province and city together, by name,
 * or by three ids passed straight to the helper. All four methods close their cursor before
 * returning.
 */
package com.garberia.hypnotherapist.util.dao.ifcImpl;

import android.content.Context;
import android.database.Cursor;

import com.garberia.hypnotherapist.util.dao.MallOrderDao;
import com.garberia.hypnotherapist.util.dbhelp.AddressDbHelper;
import com.garberia.hypnotherapist.vip.mall.entity.MallOrder2;

import java.util.ArrayList;
import java.util.List;

/**
 * 市中区表的访问实现类
 */
public class ProvinceDistrictIfcImpl implements MallOrderDao {

	AddressDbHelper dbHelper = null;
	
	String tableName = "Medix_Common_Provinces_District";

	/**
	 * 类对象的上下文
	 */
	Context context;

	public ProvinceDistrictIfcImpl(Context c) {

		// Takes the helper from getInstance with the database file name, as the other address
		// readers do.
		this.dbHelper = AddressDbHelper.getInstance(c, "Provinces.db");

		this.context = c;
	}
	
	@Override
	public List<MallOrder2> findOrders(int parm1, int parm2) {
		
		// The column names and values are passed as parallel arrays, so ProvinceID is paired with
		// parm2 and CityID with parm1. For example, findOrders(12, 3) pairs ProvinceID with 3 and
		// CityID with 12.
		String[] selectionArgs = new String[]{"ProvinceID", "CityID"};
		
		int[] values = new int[]{parm2, parm1};
		
		Cursor cursor = this.dbHelper.queryByFields(this.tableName, selectionArgs, values);
		
		List<MallOrder2> orderLists = new ArrayList<MallOrder2>();
		
		MallOrder2 order = null;
		
		// Creates a new MallOrder2 for each row and keeps cursor order. No matching rows gives an
		// empty list.
		while(cursor.moveToNext()){
			
			order = new MallOrder2();
			
			order.setId(cursor.getInt(cursor.getColumnIndexOrThrow("ID")));
			order.setCityId(cursor.getInt(cursor.getColumnIndexOrThrow("CityID")));
			order.setProvinceId(cursor.getInt(cursor.getColumnIndexOrThrow("ProvinceID")));
			order.setName(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
			
			orderLists.add(order);
		}
		if(null != cursor)
			cursor.close();
		
		return orderLists;
	}

	@Override
	public List<String> findOrderNames(int parm1, int parm2) {

		String[] selectionArgs = new String[]{"ProvinceID", "CityID"};
		
		// Uses the same pairing as findOrders, so callers pass arguments in the same order to both
		// methods.
		int[] values = new int[]{parm2, parm1};
		
		Cursor cursor = this.dbHelper.queryByFields(this.tableName, selectionArgs, values);
		
		List<String> orderNameLists = new ArrayList<String>();

		while(cursor.moveToNext()){
			
			orderNameLists.add(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
		}
		
		if(null != cursor)
			cursor.close();
		
		return orderNameLists;
	}

	@Override
	public MallOrder2 findOrder(String name) {

		Cursor cursor = this.dbHelper.queryByField(this.tableName, "Name", name);
		
		MallOrder2 order = new MallOrder2();
		
		// Overwrites one object for each matching row, so the last row wins. With no match, a
		// MallOrder2 with default field values is returned.
		while(cursor.moveToNext()){
			
			order.setId(cursor.getInt(cursor.getColumnIndexOrThrow("ID")));
			order.setName(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
			order.setCityId(cursor.getInt(cursor.getColumnIndexOrThrow("CityID")));
			order.setProvinceId(cursor.getInt(cursor.getColumnIndexOrThrow("ProvinceID")));
		}
		if(null != cursor)
			cursor.close();
		
		return order;
	}


	@Override
	public String findOrderName(int parm1, int parm2, int parm3) {

		String name = null;
		// All three ints are given to findDistrictById in the order received. The method returns
		// null when no row comes back, and otherwise the last name read.
		Cursor cursor = this.dbHelper.findDistrictById(this.tableName, parm1, parm2, parm3);
		
		while(cursor.moveToNext()){
			name = cursor.getString(cursor.getColumnIndexOrThrow("Name"));
		}
		
		if(null != cursor)
			cursor.close();
		
		return name;
	}

}
