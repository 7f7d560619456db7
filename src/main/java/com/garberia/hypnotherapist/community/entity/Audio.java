/*
 * Holds one audio item read from a server JSON object. It implements Serializable because
 * ForumThread keeps a list of these and is itself Serializable. fromJson is the only method that
 * builds one from data; the rest are plain accessors.
 */
package com.garberia.hypnotherapist.community.entity;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 音频信息
 */
public class Audio implements Serializable {

	/**
	 * Keep this value fixed so that instances serialized earlier can still be read while the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = -5661614639230490418L;
	private int audioId;
	private int type;
	private String name;
	private String icon;
	private String iconPreview;
	private String url;

	public int getAudioId() {
		return audioId;
	}
	
	public String getIconPreview() {
		return iconPreview;
	}

	public void setIconPreview(String iconPreview) {
		this.iconPreview = iconPreview;
	}

	public void setAudioId(int audioId) {
		this.audioId = audioId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * A null object gives null. Otherwise every field is set: a missing audio_id or type becomes
	 * -1 and a missing text key becomes an empty string, so no string field is left null.
	 */
	public static Audio fromJson(JSONObject json) {
		Audio audio = null;
		if (json == null) {
			return audio;
		}
		audio = new Audio();
		audio.setAudioId(json.optInt("audio_id", -1));
		audio.setType(json.optInt("type", -1));
		audio.setName(json.optString("name", ""));
		audio.setIcon(json.optString("icon", ""));
		audio.setUrl(json.optString("url", ""));
		audio.setIconPreview(json.optString("icon_preview", ""));
		return audio;
	}
	
	@Override
	public String toString() {
		// iconPreview is not included in this text.
		return "Audio [audio_id=" + audioId + ", type=" + type + ", name="
				+ name + ", icon=" + icon + ", url=" + url + "]";
	}

}
