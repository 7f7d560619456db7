/*
 * Serializable data holder for one mix audio entry: an id, pay type, price, bbt_name, title, two
 * icon strings, a config string, a bought flag and a preview audio string. Every member is a plain
 * accessor with no checks, and toString prints all ten fields.
 */
package com.garberia.hypnotherapist.fourm.entity;

import java.io.Serializable;

public class MixAudio implements Serializable{
	
	/**
	 * Explicit version id, so serialized instances stay compatible only while the class keeps a
	 * matching structure; getSerialversionuid returns this same value.
	 */
	private static final long serialVersionUID = -5956662132068099411L;
	
	
	private int id;
	private int pay_type;
	/**
	 * Held as a whole int; this class applies no unit or scale.
	 */
	private int price;
	private String bbt_name;
	private String title;
	private String icon;
	private String icon_preview;
    private String config;
    /**
     * Because the field is named isBuy, its accessors are isBuy() and setBuy() rather than
     * isIsBuy().
     */
    private boolean isBuy;
    private String preview_audio;//试音


	public int getId() {
		return id;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public int getPay_type() {
		return pay_type;
	}
	
	public void setPay_type(int pay_type) {
		this.pay_type = pay_type;
	}
	
	public int getPrice() {
		return price;
	}
	
	public void setPrice(int price) {
		this.price = price;
	}
	
	public String getBbt_name() {
		return bbt_name;
	}
	public void setBbt_name(String bbt_name) {
		this.bbt_name = bbt_name;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getIcon() {
		return icon;
	}
	
	public void setIcon(String icon) {
		this.icon = icon;
	}
	
	public String getIcon_preview() {
		return icon_preview;
	}
	
	public void setIcon_preview(String icon_preview) {
		this.icon_preview = icon_preview;
	}

	public String getConfig() {
		return config;
	}

	public void setConfig(String config) {
		this.config = config;
	}

	public boolean isBuy() {
		return isBuy;
	}

	public void setBuy(boolean isBuy) {
		this.isBuy = isBuy;
	}

	public String getPreview_audio() {
		return preview_audio;
	}

	public void setPreview_audio(String preview_audio) {
		this.preview_audio = preview_audio;
	}

	

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	@Override
	public String toString() {
		return "MixAudio [id=" + id + ", pay_type=" + pay_type + ", price="
				+ price + ", bbt_name=" + bbt_name + ", title=" + title
				+ ", icon=" + icon + ", icon_preview=" + icon_preview
				+ ", config=" + config + ", isBuy=" + isBuy
				+ ", preview_audio=" + preview_audio + "]";
	}

	
	
}
