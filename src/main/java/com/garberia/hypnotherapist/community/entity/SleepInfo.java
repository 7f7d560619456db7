/*
 * Holds a sleep entry of title, content, numeric score and link, parsed from a JSON object by
 * fromJson and printed by toString under the label "Sleep".
 */
package com.garberia.hypnotherapist.community.entity;

import java.io.Serializable;

import org.json.JSONObject;

public class SleepInfo implements Serializable {

	private static final long serialVersionUID = 3711059401876255601L;
	private String title;
	private String content;
	private int score;
	private String url;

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

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Exposes the serialization id constant through a static getter. It is the same value the
	 * serialization runtime uses for version checks.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Null input returns null. A missing score becomes -1, so callers can tell it apart from a
	 * real 0, and missing strings become empty.
	 */
	public static SleepInfo fromJson(JSONObject json) {
		SleepInfo entity = null;
		if (json == null) {
		} else {
			entity = new SleepInfo();
			entity.setTitle(json.optString("title", ""));
			entity.setContent(json.optString("content", ""));
			entity.setScore(json.optInt("score", -1));
			entity.setUrl(json.optString("url", ""));
		}
		return entity;
	}

	@Override
	public String toString() {
		return "Sleep [title=" + title + ", content=" + content + ", score="
				+ score + ", url=" + url + "]";
	}
}
