/*
 * Adds an album to DownloadSong, so a stored song can go wherever a DownloadSong is expected;
 * setMemberid only forwards to the inherited setMemberId.
 */
package com.garberia.hypnotherapist.util.entity;

import com.garberia.hypnotherapist.util.family.DownloadSong;

/**
 * 音频表 audio_new 的一首歌（本地或下载的），与下载中的歌曲同一结构
 */
public class Song extends DownloadSong {
	private static final long serialVersionUID = 1L;
	private String album;

	public String getAlbum() {
		return album;
	}

	public void setAlbum(String album) {
		this.album = album;
	}

	public void setMemberid(String memberId) {
		setMemberId(memberId);
	}
}
