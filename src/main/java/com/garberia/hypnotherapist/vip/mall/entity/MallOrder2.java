/*
 * Serializable holder for one district: its own id, its name, and the int ids of the city and
 * province it belongs to; only the id can be read back through a getter.
 */
package com.garberia.hypnotherapist.vip.mall.entity;

/**
 * A district of a city in the address picker.
 */
public class MallOrder2 implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	private String name;
	private int cityId;
	private int provinceId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public void setProvinceId(int provinceId) {
		this.provinceId = provinceId;
	}
}
