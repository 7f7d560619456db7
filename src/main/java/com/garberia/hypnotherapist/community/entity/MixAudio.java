/*
 * Holds one mixed audio item read from server JSON. Besides the icon, config and preview strings,
 * it carries the pay type, price and purchase flag. fromJson fills every field and the rest are
 * plain accessors. It is Serializable so that a ForumThread holding these can be serialized.
 */
package com.garberia.hypnotherapist.community.entity;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * mix音频
 */
public class MixAudio implements Serializable {

	private static final long serialVersionUID = -5956662132068099411L;
	private int id;
	/**
	 * fromJson stores -1 for a missing pay_type or price, which keeps "not supplied" apart from a
	 * price of 0.
	 */
	private int payType; // 付费类型
	private int price; // 收费的价格
	private String bbtName;
	private String title; // 音频名
	private String icon; // 图标
	private String iconPreview;
	/**
	 * Kept as one unparsed string; nothing in this class reads its contents.
	 */
	private String config; // 配置参数
	/**
	 * Falls back to false when is_buy is missing, so such an item reads as not bought.
	 */
	private boolean isBuy; // 是否购买
	private String previewAudio; // 试听

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getBbtName() {
		return bbtName;
	}

	public void setBbtName(String bbtName) {
		this.bbtName = bbtName;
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

	public String getIconPreview() {
		return iconPreview;
	}

	public void setIconPreview(String iconPreview) {
		this.iconPreview = iconPreview;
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

	public String getPreviewAudio() {
		return previewAudio;
	}

	public void setPreviewAudio(String previewAudio) {
		this.previewAudio = previewAudio;
	}

	/**
	 * Static accessor for serialVersionUID; it needs no instance.
	 */
	public static long getSerialversion() {
		return serialVersionUID;
	}

	/**
	 * A null object gives null. Otherwise a missing int becomes -1 and a missing string becomes
	 * empty, so no string field is null afterwards.
	 */
	public static MixAudio fromJson(JSONObject json) {
		MixAudio audio = null;
		if (json == null) {
			return audio;
		}

		audio = new MixAudio();
		audio.setId(json.optInt("id", -1));
		audio.setPayType(json.optInt("pay_type", -1));
		audio.setPrice(json.optInt("price", -1));
		audio.setBbtName(json.optString("bbt_name", ""));
		audio.setTitle(json.optString("title", ""));
		audio.setIcon(json.optString("icon", ""));
		audio.setIconPreview(json.optString("icon_preview", ""));
		audio.setBuy(json.optBoolean("is_buy", false));
		audio.setConfig(json.optString("config", ""));
		audio.setPreviewAudio(json.optString("preview_audio", ""));
		return audio;
	}

	@Override
	public String toString() {
		// Lists every field, labelled with the JSON key names.
		return "MixAudio [id=" + id + ", pay_type=" + payType + ", price="
				+ price + ", bbt_name=" + bbtName + ", title=" + title
				+ ", icon=" + icon + ", icon_preview=" + iconPreview
				+ ", config=" + config + ", isBuy=" + isBuy
				+ ", preview_audio=" + previewAudio + "]";
	}

}
