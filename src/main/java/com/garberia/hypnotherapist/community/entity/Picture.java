/*
 * Holds one picture attached to a forum thread. fromJson reads it from JSON, and toJson writes
 * only part of it back.
 */
package com.garberia.hypnotherapist.community.entity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交流圈的帖子的图片类
 */
public class Picture implements Serializable{


	private static final long serialVersionUID = 2455249231729463303L;
	private String url;
	private String iconPreview;
	private String name;
	private int height;
	private int width;
	public int getHeight() {
		return height;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public int getWidth() {
		return width;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getIconPreview() {
		return iconPreview;
	}
	public void setIconPreview(String iconPreview) {
		this.iconPreview = iconPreview;
	}
	/**
	 * Null input gives null. Width and height default to 0 rather than -1, so a missing size reads
	 * as zero; missing strings become empty.
	 */
	public static Picture fromJson(JSONObject json) {
		Picture pic = null;
		if (json == null) {
			return pic;
		}
		pic = new Picture();
		pic.setUrl(json.optString("url",""));
		pic.setIconPreview(json.optString("icon_preview",""));
		pic.setName(json.optString("name", ""));
		pic.setWidth(json.optInt("width", 0));
		pic.setHeight(json.optInt("height", 0));
		return pic;
	}
	
	/**
	 * Writes only name, leaving out url, iconPreview, width and height, so fromJson on this output
	 * gives empty strings and zero sizes for them. Null input gives null; on a JSONException the
	 * trace is printed and the object is still returned.
	 */
	public static JSONObject toJson(Picture pic){
		JSONObject json = null;
		if (pic == null) {
			return json;
		}
		json = new JSONObject();
		try {
			json.put("name", pic.getName());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	@Override
	public String toString() {
		// Shows only url and iconPreview.
		return "Pic [url=" + url + ", icon_preview=" + iconPreview + "]";
	}
	
	
}
