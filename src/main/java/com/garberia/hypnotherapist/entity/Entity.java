package com.garberia.hypnotherapist.entity;

/**
 * One row of the knowledge tables (SetData): id, title and content.
 */
public class Entity {
	/**
	 * The id is set but has no getter here, so only title and content can be read back.
	 */
	private int id;
	private String title;
	private String content;

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
