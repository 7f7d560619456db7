/*
 * Serializable record pairing two members, memberId with name and targetMemberId with targetName,
 * plus the content and a date. The setters take any value without checks, so the ids read 0 and
 * the texts null until set.
 */
package com.garberia.hypnotherapist.fourm.model;

import java.io.Serializable;
import java.util.List;

/**
 * Forum data of the earlier forum screens and the remote tasks that fill them.
 */
public class SubComment implements Serializable {

	private static final long serialVersionUID = 1L;

	private String content;
	/**
	 * The date stays a String as given; nothing here parses or checks its format.
	 */
	private String date;
	private int memberId;
	private String name;
	private int targetMemberId;
	private String targetName;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getMemberId() {
		return memberId;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getTargetMemberId() {
		return targetMemberId;
	}

	public void setTargetMemberId(int targetMemberId) {
		this.targetMemberId = targetMemberId;
	}

	public String getTargetName() {
		return targetName;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

}
