/*
 * Serializable bean for one gold entry: a date string, a detail text and a gold amount, with plain
 * getters and setters and no checks.
 */
package com.garberia.hypnotherapist.util.entity;

public class ActiveGold implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private String date;
	private String detail;
	private int goldNumber;

	public String getDate() {
		return date;
	}

	public String getDetail() {
		return detail;
	}

	public int getGoldNumber() {
		return goldNumber;
	}

	public void setDate(String v) {
		this.date = v;
	}

	public void setDetail(String v) {
		this.detail = v;
	}

	public void setGoldNumber(int v) {
		this.goldNumber = v;
	}

}
