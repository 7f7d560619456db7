/*
 * Plain serializable bean. Most fields have a getter and setter pair, but referrer and paidAmount
 * only have setters here. id is reachable under two names, getId/setId and getOrderId/setOrderId.
 * OrderDetailActivity shows one product, taking product when set and otherwise the first entry of
 * products.
 */
package com.garberia.hypnotherapist.vip.mall.entity;

import java.util.List;

/**
 * A mall order with its products and shipping address; status 0 unpaid, 1 paid, 2 pay checked, negative cancelled.
 */
public class MallOrder implements java.io.Serializable {
	/**
	 * Orders travel between screens as Serializable extras under "dto", and both ends must agree
	 * on this id to read them.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	/**
	 * OrderDetailActivity treats exactly 0 as unpaid; only that status shows the pay and cancel
	 * buttons.
	 */
	private int status;
	/**
	 * A double, printed as Java prints doubles wherever it is concatenated: 9.9 gives "9.9" and 10
	 * gives "10.0".
	 */
	private double price;
	private double discount;
	private String referrer;
	private String createdDate;
	private String paymentDate;
	private String deliveryDate;
	private String completedDate;
	private String fullname;
	private String mobile;
	private String phone;
	/**
	 * The region ids are kept as strings.
	 */
	private String provinceId;
	private String cityId;
	private String areaId;
	private String townId;
	private String street;
	private String postcode;
	/**
	 * A non-null, non-empty code makes the order detail screen show its tracking button.
	 */
	private String expressCode;
	private String expressCompany;
	private List<OrderProduct> products;
	/**
	 * A single product; when it is null, screens fall back to the first entry of products.
	 */
	private OrderProduct product;
	private double paidAmount;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public double getDiscount() {
		return discount;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public void setReferrer(String referrer) {
		this.referrer = referrer;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public String getPaymentDate() {
		return paymentDate;
	}

	public void setPaymentDate(String paymentDate) {
		this.paymentDate = paymentDate;
	}

	public String getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(String deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public String getCompletedDate() {
		return completedDate;
	}

	public void setCompletedDate(String completedDate) {
		this.completedDate = completedDate;
	}

	public String getFullname() {
		return fullname;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getTownId() {
		return townId;
	}

	public void setTownId(String townId) {
		this.townId = townId;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getPostcode() {
		return postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public String getExpressCode() {
		return expressCode;
	}

	public void setExpressCode(String expressCode) {
		this.expressCode = expressCode;
	}

	public String getExpressCompany() {
		return expressCompany;
	}

	public void setExpressCompany(String expressCompany) {
		this.expressCompany = expressCompany;
	}

	public List<OrderProduct> getProducts() {
		return products;
	}

	public void setProducts(List<OrderProduct> products) {
		this.products = products;
	}

	public OrderProduct getProduct() {
		return product;
	}

	public void setProduct(OrderProduct product) {
		this.product = product;
	}

	/** The part paid with gold. */
	public void setPaidAmount(double paidAmount) {
		this.paidAmount = paidAmount;
	}

	/** The order number; the same value as the id. */
	public String getOrderId() {
		// Shares the id field, so after setOrderId("A1") both getId() and getOrderId() return
		// "A1".
		return id;
	}

	public void setOrderId(String orderId) {
		this.id = orderId;
	}

}
