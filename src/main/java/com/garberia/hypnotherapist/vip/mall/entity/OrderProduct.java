/*
 * Serializable holder for one product line: the order it belongs to, the product's id, image URL,
 * name, unit price, quantity, discount, remark, gold and promotion type, each set and read through
 * plain accessors, except orderId, which has only a setter.
 */
package com.garberia.hypnotherapist.vip.mall.entity;

/**
 * One product of an order (or of the product list shown before ordering).
 */
public class OrderProduct implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Only written here; no getter in this class reads it back.
	 */
	private String orderId;
	private String productId;
	private String imgUrl;
	private String productName;
	private double productPrice;
	/**
	 * Count of this product in the line; the setter accepts any int, including zero or a negative
	 * value.
	 */
	private int quantity;
	private double discount;
	private String remark;
	private int gold;
	private int promotionType;

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public double getProductPrice() {
		return productPrice;
	}

	public void setProductPrice(double productPrice) {
		this.productPrice = productPrice;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public double getDiscount() {
		return discount;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public int getPromotionType() {
		return promotionType;
	}

	public void setPromotionType(int promotionType) {
		this.promotionType = promotionType;
	}

}
