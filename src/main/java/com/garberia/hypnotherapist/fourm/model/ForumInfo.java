/*
 * Serializable bean for one forum in a list: its id, title, summary and image address, each with a
 * plain getter and setter.
 */
package com.garberia.hypnotherapist.fourm.model;

import java.io.Serializable;
import java.util.List;

/**
 * Forum data of the earlier forum screens and the remote tasks that fill them.
 */
public class ForumInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * forumId is 0 until it is set, the default for an int field.
	 */
	private int forumId;
	private String imageUrl;
	private String summary;
	private String title;

	public int getForumId() {
		return forumId;
	}

	public void setForumId(int forumId) {
		this.forumId = forumId;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
