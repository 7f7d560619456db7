/*
 * Pairs a file's total size with how many of its bytes are downloaded and the URL it comes from,
 * as a mutable bean.
 */
package com.garberia.hypnotherapist.util.bone.entity;

/**
 * 文件下载信息实体类
 */

public class DownloadProgress {

	private int complete;// 完成度
	/**
	 * fileSize is public while the other fields are private, so it can be changed without going
	 * through setFileSize.
	 */
	public int fileSize;// 文件大小
	private String urlstring;// 下载文件所属URL地址

	/**
	 * The arguments are fileSize then complete, and both are int, so swapping them still compiles.
	 */
	public DownloadProgress(int fileSize, int complete, String urlstring) {
		this.complete = complete;
		this.fileSize = fileSize;
		this.urlstring = urlstring;
	}

	public DownloadProgress() {
	}

	public int getFileSize() {
		return fileSize;
	}

	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}

	public int getComplete() {
		return complete;
	}

	public void setComplete(int complete) {
		this.complete = complete;
	}

	public String getUrlstring() {
		return urlstring;
	}

	public void setUrlstring(String urlstring) {
		this.urlstring = urlstring;
	}

	@Override
	public String toString() {
		return "LoadInfo [fileSize=" + fileSize + ", complete=" + complete
				+ ", urlstring=" + urlstring + "]";
	}

}
