/*
 * Mutable bean for one mixed-audio entry: id, title, icon and icon URL, record date, an int
 * IsDeleted flag, an int type and a list of Medix_Pub_Sync_MixAudioDeploy items.
 */
package com.garberia.hypnotherapist.util.entity;

import java.util.List;

public class Medix_Pub_Sync_MixAudio {
	/**
	 * Fields start with capitals, so setters can assign them without this, because the lower-case
	 * parameter names differ.
	 */
	private String MixAudioId;
	private String Title;
	private String Icon;
	private String RecordDate;
	private int IsDeleted;
	private int type;
	private List<Medix_Pub_Sync_MixAudioDeploy> Audios;
	private String IconUrl;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getIconUrl() {
		return IconUrl;
	}

	public void setIconUrl(String iconUrl) {
		IconUrl = iconUrl;
	}

	public String getMixAudioId() {
		return MixAudioId;
	}

	public void setMixAudioId(String mixAudioId) {
		MixAudioId = mixAudioId;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getIcon() {
		return Icon;
	}

	public void setIcon(String icon) {
		Icon = icon;
	}

	public String getRecordDate() {
		return RecordDate;
	}

	public void setRecordDate(String recordDate) {
		RecordDate = recordDate;
	}

	public int getIsDeleted() {
		return IsDeleted;
	}

	public void setIsDeleted(int isDeleted) {
		IsDeleted = isDeleted;
	}

	public List<Medix_Pub_Sync_MixAudioDeploy> getAudios() {
		return Audios;
	}

	/**
	 * Keeps the caller's list reference, so later changes to that list show through getAudios.
	 */
	public void setAudios(List<Medix_Pub_Sync_MixAudioDeploy> audios) {
		Audios = audios;
	}

	/**
	 * Prints all eight fields in declaration order; Audios is rendered by the list's own toString.
	 */
	@Override
	public String toString() {
		return "Medix_Pub_Sync_MixAudio [MixAudioId=" + MixAudioId + ", Title="
				+ Title + ", Icon=" + Icon + ", RecordDate=" + RecordDate
				+ ", IsDeleted=" + IsDeleted + ", type=" + type + ", Audios="
				+ Audios + ", IconUrl=" + IconUrl + "]";
	}

}
