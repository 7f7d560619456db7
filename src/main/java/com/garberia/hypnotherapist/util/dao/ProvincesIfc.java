/*
 * Declares province lookups: all names, an entity by name, and a name by id.
 */
package com.garberia.hypnotherapist.util.dao;

import com.garberia.hypnotherapist.vip.mall.entity.MallCategory;

import java.util.List;

public abstract interface ProvincesIfc
{
	// 加载所有列表
	public abstract List<String> findAll();

	public abstract MallCategory findByProvinceName(String province_name);

	public abstract String findProvinceNameById(int provinceID);
}
