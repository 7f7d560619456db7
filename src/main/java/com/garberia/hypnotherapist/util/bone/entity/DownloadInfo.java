/*
 * Describes one download thread's slice of a file: the byte range from startPos to endPos of the
 * file at url, and how much of it is done, as a plain mutable bean.
 */
package com.garberia.hypnotherapist.util.bone.entity;

/**
 * 下载线程信息实体类
 */

public class DownloadInfo {

	/**
	 * threadId, startPos, endPos and compeleteSize are independent ints, and no constructor or
	 * setter checks that start is before end or that the completed count stays within the range.
	 */
	private int threadId;// 下载器id
	private int startPos;// 开始点
	private int endPos;// 结束点
	private int compeleteSize;// 完成度
	private String url;// 下载文件所属URL地址

	public DownloadInfo(int threadId, int startPos, int endPos,
			int compeleteSize, String url) {
		this.threadId = threadId;
		this.startPos = startPos;
		this.endPos = endPos;
		this.compeleteSize = compeleteSize;
		this.url = url;
	}

	/**
	 * The no-argument constructor leaves every int at 0 and url null until the setters fill them
	 * in.
	 */
	public DownloadInfo() {
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getThreadId() {
		return threadId;
	}

	public void setThreadId(int threadId) {
		this.threadId = threadId;
	}

	public int getStartPos() {
		return startPos;
	}

	public void setStartPos(int startPos) {
		this.startPos = startPos;
	}

	public int getEndPos() {
		return endPos;
	}

	public void setEndPos(int endPos) {
		this.endPos = endPos;
	}

	public int getCompeleteSize() {
		return compeleteSize;
	}

	public void setCompeleteSize(int compeleteSize) {
		this.compeleteSize = compeleteSize;
	}

	/**
	 * The output leaves out url, so entries for different files with the same range print
	 * identically.
	 */
	@Override
	public String toString() {
		return "DownloadInfo [threadId=" + threadId + ", startPos=" + startPos
				+ ", endPos=" + endPos + ", compeleteSize=" + compeleteSize + "]";
	}

}
