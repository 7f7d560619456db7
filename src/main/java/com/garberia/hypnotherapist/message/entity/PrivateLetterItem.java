/*
 * Holds one letter parsed from JSON, with sender, receiver, content and time, plus setters to
 * build a letter locally.
 */
package com.garberia.hypnotherapist.message.entity;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One private letter between the member and another member.
 */
public class PrivateLetterItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private int senderId;
	private int receiverId;
	private String content;
	private String time;

	public int getSenderId() {
		return senderId;
	}

	public void setSenderId(int senderId) {
		this.senderId = senderId;
	}

	/**
	 * receiverId has no getter; it is read only by toString.
	 */
	public void setReceiverId(int receiverId) {
		this.receiverId = receiverId;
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

	@Override
	public String toString() {
		// Builds a debug line; for example, sender 3 and receiver 9 give "3->9", then the time,
		// then the content, separated by spaces.
		return senderId + "->" + receiverId + " " + time + " " + content;
	}

	/**
	 * Absent ids become 0, and absent text becomes an empty string.
	 */
	public static PrivateLetterItem fromJson(JSONObject json) {
		PrivateLetterItem item = new PrivateLetterItem();
		item.senderId = json.optInt("sender_id");
		item.receiverId = json.optInt("receiver_id");
		item.content = json.optString("content", "");
		item.time = json.optString("time", "");
		return item;
	}
}
