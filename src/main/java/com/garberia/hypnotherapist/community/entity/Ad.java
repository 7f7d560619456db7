/*
 * Holds one advertisement entry with an id, title, link and image link, built from a JSON object
 * by fromJson and kept Serializable so it can travel between components.
 */
package com.garberia.hypnotherapist.community.entity;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 广告实体
 */
public class Ad implements Serializable {
	private static final long serialVersionUID = -6099321883321660261L;
	private int id;
	private String title;
	private String url;
	private String img_url;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImgUrl() {
		return img_url;
	}

	public void setImgUrl(String imgUrl) {
		this.img_url = imgUrl;
	}

	@Override
	public String toString() {
		return "ad [id=" + id + ", title=" + title + ", url=" + url + ", img_url=" + img_url + "]";
	}

	/**
	 * A null object gives null. Otherwise each missing key falls back to a default, so the id
	 * becomes -1 and the three strings become empty rather than null.
	 */
	public static Ad fromJson(JSONObject json) {
		Ad ad = null;
		if (json == null) {
			ad = null;
		} else {
			ad = new Ad();
			ad.setId(json.optInt("id", -1));
			ad.setTitle(json.optString("title", ""));
			ad.setUrl(json.optString("url", ""));
			ad.setImgUrl(json.optString("img_url", ""));
		}
		return ad;
	}

}
