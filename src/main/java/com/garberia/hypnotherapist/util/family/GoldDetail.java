package com.garberia.hypnotherapist.util.family;

/**
 * One line of the member's gold detail: what earned or spent the gold, when, and how much
 * (negative when spent).
 */
public class GoldDetail {
	private String name;
	private String createdDate;
	private int gold;

	public void setName(String name) {
		this.name = name;
	}

	/** The text of the line (the name the server gives it). */
	public String getDetail() {
		return name;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	/**
	 * The created date is returned as the line's time, in whatever string form it was set.
	 */
	public String getTime() {
		return createdDate;
	}

	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}
}
