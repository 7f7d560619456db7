/*
 * Serializable bean for one forum comment. It records who wrote it (member id, name, avatar, level
 * and master and official flags), where it sits (channel, thread and floor), and its text,
 * creation date and nested replies. Nothing is checked or converted: each setter stores its value,
 * and each getter returns it unchanged.
 */
package com.garberia.hypnotherapist.fourm.model;

import java.io.Serializable;
import java.util.List;

/**
 * Forum data of the earlier forum screens and the remote tasks that fill them.
 */
public class Comment implements Serializable {

	/**
	 * Serializing a comment also writes each SubComment in the list, so those elements must be
	 * Serializable when that happens.
	 */
	private static final long serialVersionUID = 1L;

	private int channelId;
	private String content;
	/**
	 * The creation date is kept as the string it arrives as; nothing here parses it.
	 */
	private String createdDate;
	/**
	 * floor is stored as given; nothing here checks it against other comments of the thread.
	 */
	private int floor;
	private int id;
	private int memberId;
	/**
	 * Replies are held in the given list itself, not a copy, and the field stays null until
	 * setSubComments is called.
	 */
	private List<SubComment> subComments;
	private int threadId;
	private String userAvatar;
	/**
	 * The two user flags are separate booleans, and both can be true at once, because nothing here
	 * ties them together.
	 */
	private boolean userIsMaster;
	private boolean userIsOfficial;
	private int userLevel;
	private String userName;

	public int getChannelId() {
		return channelId;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public int getFloor() {
		return floor;
	}

	public void setFloor(int floor) {
		this.floor = floor;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getMemberId() {
		return memberId;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public List<SubComment> getSubComments() {
		return subComments;
	}

	public void setSubComments(List<SubComment> subComments) {
		this.subComments = subComments;
	}

	public int getThreadId() {
		return threadId;
	}

	public void setThreadId(int threadId) {
		this.threadId = threadId;
	}

	public String getUserAvatar() {
		return userAvatar;
	}

	public void setUserAvatar(String userAvatar) {
		this.userAvatar = userAvatar;
	}

	public boolean isUserIsMaster() {
		return userIsMaster;
	}

	public void setUserIsMaster(boolean userIsMaster) {
		this.userIsMaster = userIsMaster;
	}

	public boolean isUserIsOfficial() {
		return userIsOfficial;
	}

	public void setUserIsOfficial(boolean userIsOfficial) {
		this.userIsOfficial = userIsOfficial;
	}

	public int getUserLevel() {
		return userLevel;
	}

	public void setUserLevel(int userLevel) {
		this.userLevel = userLevel;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
