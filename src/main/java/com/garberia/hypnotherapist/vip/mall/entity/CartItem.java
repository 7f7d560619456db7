/*
 * Serializable product id, quantity and remark. The class offers getters only, with no setter or
 * constructor taking values.
 */
package com.garberia.hypnotherapist.vip.mall.entity;

/**
 * A product and quantity ordered at once.
 */
public class CartItem implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private String productId;
	private int quantity;
	private String remark;

	public String getProductId() {
		return productId;
	}

	public int getQuantity() {
		return quantity;
	}

	public String getRemark() {
		return remark;
	}

}
