/*
 * Reads city rows from the Medix_Common_Provinces_City table of Provinces.db through
 * AddressDbHelper. It returns them as City objects or as plain name lists. Lookups go by province
 * id, by city name, or by province id and city id together. All four methods close their cursor
 * before returning.
 */
package com.garberia.hypnotherapist.util.dao.ifcImpl;

import android.content.Context;
import android.database.Cursor;

import com.garberia.hypnotherapist.util.dao.MallProductDao;
import com.garberia.hypnotherapist.util.dbhelp.AddressDbHelper;
import com.garberia.hypnotherapist.vip.mall.entity.City;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市表的访问实现类
 */
public class ProvinceCityIfcImpl implements MallProductDao {

	AddressDbHelper dbHelper = null;
	String tableName = "Medix_Common_Provinces_City";

	/**
	 * 类对象的上下文
	 */
	Context context;

	public ProvinceCityIfcImpl(Context c) {

		// Obtains the helper from getInstance with the database file name rather than constructing
		// a new one.
		this.dbHelper = AddressDbHelper.getInstance(c, "Provinces.db");

		this.context = c;
	}
	
	@Override
	public List<City> findProducts(int provinceId) {

		Cursor cursor = this.dbHelper.queryByIntField(this.tableName, "ProvinceID", provinceId);
		
		List<City> productLists = new ArrayList<City>();
		
		City product = null;
		
		// Creates a new City for each row and keeps cursor order. A province with no cities gives
		// an empty list, not null.
		while(cursor.moveToNext()){
			product = new City();
			product.setId(cursor.getInt(cursor.getColumnIndexOrThrow("ID")));
			product.setName(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
			product.setProvinceId(cursor.getInt(cursor.getColumnIndexOrThrow("ProvinceID")));
			
			productLists.add(product);
		}
		if(null != cursor)
			cursor.close();
		
		return productLists;
	}

	@Override
	public List<String> findProductNames(int provinceId) {

		Cursor cursor = this.dbHelper.queryByIntField(this.tableName, "ProvinceID", provinceId);
		
		List<String> productNameLists = new ArrayList<String>();

		while(cursor.moveToNext()){
			// Only the Name column is read, so the list lines up row for row with what
			// findProducts returns for the same province.
			productNameLists.add(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
		}
		if(null != cursor)
			cursor.close();
		
		return productNameLists;
	}

	@Override
	public City findProduct(String name) {

		Cursor cursor = this.dbHelper.queryByField(this.tableName, "Name", name);
		
		City product = new City();
		
		// Overwrites the same City for every matching row, so with duplicate names the last row
		// wins. With no match, a City with default field values is returned.
		while(cursor.moveToNext()){
			product.setId(cursor.getInt(cursor.getColumnIndexOrThrow("ID")));
			product.setName(cursor.getString(cursor.getColumnIndexOrThrow("Name")));
			product.setProvinceId(cursor.getInt(cursor.getColumnIndexOrThrow("ProvinceID")));
		}
		if(null != cursor)
			cursor.close();
		
		return product;
	}


	@Override
	public String findProductName(int provinceId, int id) {

		String name = null;
		Cursor cursor = this.dbHelper.findProvinceNameCityById(this.tableName, provinceId, id);
		
		// Returns null when no row matches. When several rows match, the last name read is kept.
		while(cursor.moveToNext()){
			name = cursor.getString(cursor.getColumnIndexOrThrow("Name"));
		}
		
		if(null != cursor)
			cursor.close();
		
		return name;
	}

}
