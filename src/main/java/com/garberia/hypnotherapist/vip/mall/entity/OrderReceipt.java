/*
 * Serializable payment result for one order: the order id and payment gateway id, plus the
 * gateway's own fields (pay code, open id, app id, order id, order type, trade id), all of which
 * are read through getters.
 */
package com.garberia.hypnotherapist.vip.mall.entity;

/**
 * The payment answer sent back to the server to check an order's payment.
 */
public class OrderReceipt implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private String orderId;
	private int paymentGatewayId;
	private String mmPayCodeName;
	private String openId;
	private String mmAppId;
	private String mmOrderId;
	private String mmOrderType;
	private String mmTradeId;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public int getPaymentGatewayId() {
		return paymentGatewayId;
	}

	public void setPaymentGatewayId(int paymentGatewayId) {
		this.paymentGatewayId = paymentGatewayId;
	}

	public void setMmPayCodeName(String mmPayCodeName) {
		this.mmPayCodeName = mmPayCodeName;
	}

	public String getOpenId() {
		return openId;
	}

	public String getMmAppId() {
		return mmAppId;
	}

	public String getMmOrderId() {
		return mmOrderId;
	}

	public String getMmOrderType() {
		return mmOrderType;
	}

	public String getMmTradeId() {
		return mmTradeId;
	}

	/**
	 * Returns the value stored by setMmPayCodeName; the getter and the setter have different names
	 * but share one field.
	 */
	public String getMmPayCode() {
		return mmPayCodeName;
	}

}
