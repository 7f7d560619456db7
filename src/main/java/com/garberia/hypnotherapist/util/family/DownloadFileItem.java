/*
 * Serializable value for one file of a download: item id, audio id, type and url, plus name and
 * flag readable through getters.
 */
package com.garberia.hypnotherapist.util.family;

public class DownloadFileItem implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private String audioId;
	private int flag;
	private int itemId;
	private String name;
	private int type;
	private String url;

	public String getAudioId() {
		return audioId;
	}

	public int getFlag() {
		return flag;
	}

	public int getItemId() {
		return itemId;
	}

	/**
	 * The url doubles as the key, so items with equal urls give equal keys.
	 */
	public String getKey() {
		return url;
	}

	public String getName() {
		return name;
	}

	/**
	 * Another name for getItemId.
	 */
	public int getSongId() {
		return itemId;
	}

	public int getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public void setAudioId(String v) {
		this.audioId = v;
	}

	public void setItemId(int v) {
		this.itemId = v;
	}

	public void setType(int v) {
		this.type = v;
	}

	public void setUrl(String v) {
		this.url = v;
	}

}
