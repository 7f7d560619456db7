/*
 * Declares district lookups keyed by city and province ids, returning MallOrder2 entities or their
 * names as strings.
 */
package com.garberia.hypnotherapist.util.dao;

import com.garberia.hypnotherapist.vip.mall.entity.MallOrder2;

import java.util.List;

public abstract interface ProvinceDistrictIfc
{
	// 根据城市ID加载
	public abstract List<MallOrder2> findByCityIDAndProvinceID(int cityID, int provinceID);

	// 根据城市ID加载
	public abstract List<String> findByCityIDAndProvinceIDToSting(int cityID, int provinceID);

	public abstract MallOrder2 findByProvinceDistrictName(String destrict_name);

	/**
	 * Takes city, province and district ids together to resolve one district name.
	 */
	public abstract String findDistrictByID(int tocityID, int toprovinceID, int todistrictid);
}
