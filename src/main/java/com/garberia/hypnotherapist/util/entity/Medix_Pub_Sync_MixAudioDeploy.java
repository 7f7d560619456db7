/*
 * Plain bean with one getter and setter per field and no checks or conversion, so type, audio id
 * and volume are stored exactly as given.
 */
package com.garberia.hypnotherapist.util.entity;

/**
 * 同步的混音里的一个音频：类型、音频ID、音量
 */
public class Medix_Pub_Sync_MixAudioDeploy {
	private int type;
	private String audioId;
	private int volume;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getAudioId() {
		return audioId;
	}

	public void setAudioId(String audioId) {
		this.audioId = audioId;
	}

	public int getVolume() {
		return volume;
	}

	public void setVolume(int volume) {
		this.volume = volume;
	}
}
