package com.garberia.hypnotherapist.util.dao;

import com.garberia.hypnotherapist.vip.mall.entity.Provinces;

import java.util.List;

public abstract interface ProvincesIfc
{
	// 加载所有列表
	public abstract List<String> findAll();

	/**
	 * Looks up by name. findProvinceNameById does the reverse mapping.
	 */
	public abstract Provinces findByProvinceName(String province_name);

	public abstract String findProvinceNameById(int provinceID);
}
