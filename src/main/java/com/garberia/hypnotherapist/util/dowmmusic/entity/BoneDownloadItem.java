package com.garberia.hypnotherapist.util.dowmmusic.entity;

/**
 * One file of a download list with the size the server reported for it.
 */
public class BoneDownloadItem {
	private int songId;
	/**
	 * 0 until set, the same value FileDownloader.isSizeUnknown treats as unknown.
	 */
	private int fileSize;

	public int getSongId() {
		return songId;
	}

	public void setSongId(int songId) {
		this.songId = songId;
	}

	public int getFileSize() {
		return fileSize;
	}

	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}
}
