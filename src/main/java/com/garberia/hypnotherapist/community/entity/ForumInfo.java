/*
 * Holds one forum circle and converts it to and from JSON. Both directions use the same keys, so
 * output from toJson can be read back by fromJson. Both static methods return null for null input.
 */
package com.garberia.hypnotherapist.community.entity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交流圈列表
 */
public class ForumInfo implements Serializable {

	private static final long serialVersionUID = -4754520915195695732L;
	private int id;
	private String title;
	private String subtitle;
	private boolean recommend;//是否是推荐的交流主题
	private boolean join;//是否已经加入交流圈
	private String imgUrl;
	private String headBgUrl;
	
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
	public String getSubtitle() {
		return subtitle;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	public boolean isRecommend() {
		return recommend;
	}
	public void setRecommend(boolean recommend) {
		this.recommend = recommend;
	}
	public boolean isJoin() {
		return join;
	}
	public void setJoin(boolean join) {
		this.join = join;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	public String getHeadBgUrl() {
		return headBgUrl;
	}
	public void setHeadBgUrl(String headBgUrl) {
		this.headBgUrl = headBgUrl;
	}
	
	/**
	 * A missing key gives -1 for id, false for the two flags and an empty string for each text, so
	 * a parsed object never holds a null string.
	 */
	public static ForumInfo fromJson(JSONObject json) {
		ForumInfo info = null;
		if (json == null) {
			return info;
		}
		
		info = new ForumInfo();
		info.setId(json.optInt("id", -1));
		info.setTitle(json.optString("title", ""));
		info.setSubtitle(json.optString("subtitle", ""));
		
		//推荐
		info.setJoin(json.optBoolean("is_join", false));
		info.setRecommend(json.optBoolean("is_recommend", false));
		
		info.setImgUrl(json.optString("img_url",""));
		//表头
		info.setHeadBgUrl(json.optString("head_bg_url",""));
		return info;
	}
	
	
	/**
	 * Writes all seven fields. In org.json, putting a null value removes the key, so an object not
	 * built by fromJson may lack a text key; fromJson then reads it back as an empty string.
	 */
	public static JSONObject toJson(ForumInfo info){
		JSONObject json = null;
		if (info==null) {
			return json;
		}
		json = new JSONObject();
		try {
			json.put("id", info.getId());
			json.put("title", info.getTitle());
			json.put("subtitle", info.getSubtitle());
			json.put("is_join", info.isJoin());
			json.put("is_recommend", info.isRecommend());
			json.put("img_url", info.getImgUrl());
			json.put("head_bg_url", info.getHeadBgUrl());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	@Override
	public String toString() {
		// Labels use the JSON key names, but the output is not JSON and fromJson cannot read it.
		return "BBSForumInfo [id=" + id + ", title=" + title + ", subtitle="
				+ subtitle + ", is_recommend=" + recommend + ", is_join="
				+ join + ", img_url=" + imgUrl + ", head_bg_url=" + headBgUrl
				+ "]";
	}
	

}
