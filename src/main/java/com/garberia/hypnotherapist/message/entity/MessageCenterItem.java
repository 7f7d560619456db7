/*
 * Holds one message-center row parsed from JSON. Counter rows use the notice, comment and like
 * counts. Conversation rows use the member id, name, avatar, last content, time and unread count.
 * The setters allow the counts and the last letter to be changed after parsing. The class is
 * Serializable with a fixed serialVersionUID, so items can be passed in intents or bundles.
 */
package com.garberia.hypnotherapist.message.entity;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A row of the message center: the first three are the notice, comment and like counters, the
 * others the private-letter conversations, one per member, with the last letter and the unread
 * count.
 */
public class MessageCenterItem implements Serializable {

	/**
	 * Keeping the UID fixed lets serialized items still deserialize after compatible field
	 * changes.
	 */
	private static final long serialVersionUID = 1L;

	private int userId;
	private String userName;
	private String avatar;
	private String content;
	private String time;
	private int unreadCount;
	private int noticeCount;
	private int commentCount;
	private int likeCount;

	public int getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	/**
	 * Returns the same name field as getUserName.
	 */
	public String getTitle() {
		return userName;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public int getUnreadCount() {
		return unreadCount;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}

	public int getNoticeCount() {
		return noticeCount;
	}

	public void setNoticeCount(int noticeCount) {
		this.noticeCount = noticeCount;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public int getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	/**
	 * Missing keys fall back to 0 for numbers and an empty string for text, so no field is null
	 * after parsing. For example, an object holding only notice_count 3 yields userId 0,
	 * unreadCount 0 and noticeCount 3.
	 */
	public static MessageCenterItem fromJson(JSONObject json) {
		MessageCenterItem item = new MessageCenterItem();
		item.userId = json.optInt("member_id");
		item.userName = json.optString("name", "");
		item.avatar = json.optString("avatar", "");
		item.content = json.optString("content", "");
		item.time = json.optString("time", "");
		item.unreadCount = json.optInt("unread_count");
		item.noticeCount = json.optInt("notice_count");
		item.commentCount = json.optInt("comment_count");
		item.likeCount = json.optInt("like_count");
		return item;
	}
}
