package com.garberia.hypnotherapist.util.family;

/**
 * One sound of a synced mix: its audio id, type and volume.
 */
public class AudioInfo {
	private String audioId;
	private int type;
	private int volume;
	private String url;

	public String getAudioId() {
		return audioId;
	}

	public void setAudioId(String audioId) {
		this.audioId = audioId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getVolume() {
		return volume;
	}

	public void setVolume(int volume) {
		this.volume = volume;
	}

	@Override
	public String toString() {
		// The url is left out of this text, so two entries that differ only in url print the same.
		return "AudioInfo [audioId=" + audioId + ", type=" + type + ", volume=" + volume + "]";
	}

	/** Where the sound is downloaded from. */
	public void setUrl(String url) {
		this.url = url;
	}
}
