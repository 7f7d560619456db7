package com.garberia.hypnotherapist.util.family;

import java.util.List;

/**
 * A custom mix as it is synced with the server (table mix_audio_sync with its mix_custom row):
 * sync id, name, cover, record date, deleted flag, type and its sounds.
 */
public class MixAudioSync {
	private String mixAudioId;
	private String name;
	private String icon;
	private String iconUrl;
	private String recordDate;
	private int isDeleted;
	private int type;
	private int isServer;
	private int syncFlag;
	private List<AudioInfo> audioInfos;

	public String getMixAudioId() {
		return mixAudioId;
	}

	public void setMixAudioId(String mixAudioId) {
		this.mixAudioId = mixAudioId;
	}

	/** The mix name; the server calls it the title. */
	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return name;
	}

	public void setTitle(String title) {
		// setName and setTitle write the same field, so whichever runs last wins.
		this.name = title;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getRecordDate() {
		return recordDate;
	}

	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}

	/** The date of the last change, which is the record date. */
	public void setUpdatedDate(String updatedDate) {
		// setRecordDate and setUpdatedDate share one field, so the later call decides the value.
		this.recordDate = updatedDate;
	}

	public int getIsDeleted() {
		return isDeleted;
	}

	public void setIsDeleted(int isDeleted) {
		this.isDeleted = isDeleted;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setIsServer(int isServer) {
		this.isServer = isServer;
	}

	public void setSyncFlag(int syncFlag) {
		this.syncFlag = syncFlag;
	}

	public List<AudioInfo> getAudioInfos() {
		return audioInfos;
	}

	public void setAudioInfos(List<AudioInfo> audioInfos) {
		this.audioInfos = audioInfos;
	}

	/**
	 * getAudios/setAudios alias getAudioInfos/setAudioInfos. The list is stored as passed, so the
	 * caller's later changes show here.
	 */
	public List<AudioInfo> getAudios() {
		return audioInfos;
	}

	public void setAudios(List<AudioInfo> audios) {
		this.audioInfos = audios;
	}
}
