/*
 * Declares lookups for cities by province id or city name, plus reverse lookup of a name from city
 * and province ids.
 */
package com.garberia.hypnotherapist.util.dao;

import com.garberia.hypnotherapist.vip.mall.entity.City;

import java.util.List;

public abstract interface ProvinceCityIfc
{
	// 根据ID加载城市
	public abstract List<City> findByProvinceID(int provinceID);

	// 根据ID加载城市名
	public abstract List<String> findByProvinceIDToSting(int provinceID);

	public abstract City findByProvinceNameCity(String city_name);

	/**
	 * Both ids are needed because the lookup is keyed on the province as well as the city.
	 */
	public abstract String findProvinceNameCityByID(int toCityID, int toProvinceID);
}
