/*
 * Holds one reply under a review: who wrote it, whom it answers, the text and the date. fromJson
 * fills it from a JSON object, and Review.fromJson calls it for each element of its "subreviews"
 * array. Both name getters format through the same DataCheckUtil and TimeUtil check that Review
 * uses for its author name.
 */
package com.garberia.hypnotherapist.community.entity;

import com.garberia.hypnotherapist.util.data.DataCheckUtil;
import com.garberia.hypnotherapist.util.data.TimeUtil;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 子回复成员
 */
public class Subreview implements Serializable {
	private static final long serialVersionUID = 2614586488525742882L;
	private int id;
	/**
	 * Written only through setReviewId. fromJson leaves it at 0, it has no getter and toString
	 * does not print it.
	 */
	private int reviewId; // 所属评论id
	private int member_id;
	private String name;
	private int target_member_id;
	private String target_name;
	private String content;
	private String date;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getMemberId() {
		return member_id;
	}

	public void setMemberId(int member_id) {
		this.member_id = member_id;
	}

	/**
	 * Formats the stored name on each read when DataCheckUtil.needsFormat reports it needs it.
	 * Otherwise the raw value is returned.
	 */
	public String getName() {
		return DataCheckUtil.needsFormat(name) ? TimeUtil.formatName(name) : name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getTargetMemberId() {
		return target_member_id;
	}

	public void setTargetMemberId(int target_member_id) {
		this.target_member_id = target_member_id;
	}

	/**
	 * Applies the same on-read formatting rule as getName, here to the name of the member being
	 * answered.
	 */
	public String getTargetName() {
		return DataCheckUtil.needsFormat(target_name) ? TimeUtil
				.formatName(target_name) : target_name;
	}

	public void setTargetName(String target_name) {
		this.target_name = target_name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Returned exactly as stored, with no DateUtil formatting, unlike Review.getCreatedDate.
	 */
	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	@Override
	public String toString() {
		return "Subreviews [id=" + id + ", member_id=" + member_id + ", name="
				+ name + ", target_member_id=" + target_member_id
				+ ", target_name=" + target_name + ", content=" + content
				+ ", date=" + date + "]";
	}

	/**
	 * Null gives null. Missing ids default to 0 here, not the -1 that Review.fromJson uses, and
	 * missing strings become empty.
	 */
	public static Subreview fromJson(JSONObject json) {
		Subreview entity = null;
		if (json == null) {
			entity = null;
		} else {
			entity = new Subreview();
			entity.setId(json.optInt("id", 0));
			entity.setMemberId(json.optInt("member_id", 0));
			entity.setName(json.optString("name", ""));
			entity.setTargetMemberId(json.optInt("target_member_id", 0));
			entity.setTargetName(json.optString("target_name", ""));
			entity.setContent(json.optString("content", ""));
			entity.setDate(json.optString("date", ""));
		}
		return entity;
	}

	public void setReviewId(int reviewId) {
		this.reviewId = reviewId;
	}
}
