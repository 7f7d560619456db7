package com.garberia.hypnotherapist.message.entity;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A system message to the member: a notice, a comment on one of the member's threads or reviews
 * (id is the review that holds it) or a like of one of the member's reviews.
 */
public class LikeMessage implements Serializable {

	/**
	 * Serializable so it can travel in an Intent or Bundle; keep the UID fixed while the fields
	 * stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private int id;
	private int threadId;
	private int reviewId;
	private int memberId;
	private String userName;
	private String avatar;
	private String content;
	private String time;

	public int getId() {
		return id;
	}

	public int getThreadId() {
		return threadId;
	}

	public int getReviewId() {
		return reviewId;
	}

	public int getMemberId() {
		return memberId;
	}

	public String getUserName() {
		return userName;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getContent() {
		return content;
	}

	public String getTime() {
		return time;
	}

	/**
	 * Absent numbers become 0 and absent texts empty strings, so the getters never return null.
	 */
	public static LikeMessage fromJson(JSONObject json) {
		LikeMessage message = new LikeMessage();
		message.id = json.optInt("id");
		message.threadId = json.optInt("thread_id");
		message.reviewId = json.optInt("review_id");
		message.memberId = json.optInt("member_id");
		message.userName = json.optString("name", "");
		message.avatar = json.optString("avatar", "");
		message.content = json.optString("content", "");
		message.time = json.optString("time", "");
		return message;
	}
}
