/*
 * Serializable city with id, name and the id of its province. The id is written with setId and
 * read with getCityId, since the class has no getId.
 */
package com.garberia.hypnotherapist.vip.mall.entity;

/**
 * A city of a province in the address picker.
 */
public class City implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	private String name;
	private int provinceId;

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(int provinceId) {
		this.provinceId = provinceId;
	}


	public int getCityId() {
		return id;
	}

}
