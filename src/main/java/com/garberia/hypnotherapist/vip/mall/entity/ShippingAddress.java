/*
 * Serializable, read-only holder of a delivery address: recipient name, mobile number, postcode,
 * street, and the province, city and area ids, which are kept as strings rather than the ints that
 * MallOrder2 uses.
 */
package com.garberia.hypnotherapist.vip.mall.entity;

/**
 * Where an order is shipped.
 */
public class ShippingAddress implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private String fullname;
	private String mobile;
	private String postcode;
	private String provinceId;
	private String cityId;
	private String areaId;
	private String street;

	public String getFullname() {
		return fullname;
	}

	public String getMobile() {
		return mobile;
	}

	public String getPostcode() {
		return postcode;
	}

	public String getProvinceId() {
		return provinceId;
	}

	public String getCityId() {
		return cityId;
	}

	public String getAreaId() {
		return areaId;
	}

	public String getStreet() {
		return street;
	}

}
