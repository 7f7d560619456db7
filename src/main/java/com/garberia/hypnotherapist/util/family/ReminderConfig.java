/*
 * Holds one audio item's id, title and file path, each written through its own setter.
 */
package com.garberia.hypnotherapist.util.family;

/**
 * 手机媒体库中的一首音频(可作闹钟铃声)。
 */
public class ReminderConfig {

	private String id;
	private String title;
	private String path;

	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
