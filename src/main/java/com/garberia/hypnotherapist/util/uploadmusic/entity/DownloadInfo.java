/*
 * Holds one download segment: the downloader id, the start and end positions, the completed size
 * and the source url. It is filled either by the full constructor or by setters after the empty
 * one.
 */
package com.garberia.hypnotherapist.util.uploadmusic.entity;

/**
 * 下载信息
 */
public class DownloadInfo {
    private String url;
    private int threadId;//下载器id
    /**
     * Positions and sizes are int, so they cannot describe offsets past 2147483647 bytes.
     */
    private int startPos;//开始点
    private int endPos;//结束点
    private int completeSize;//完成度
    public DownloadInfo(int threadId, int startPos, int endPos,int completeSize,String url){
        this.threadId = threadId;
        this.startPos = startPos;
        this.endPos = endPos;
        this.completeSize = completeSize;
        this.url = url;
    }
    public DownloadInfo(){}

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
    public int getCompleteSize() {
        return completeSize;
    }
    public void setCompleteSize(int completeSize) {
        this.completeSize = completeSize;
    }
    @Override
    public String toString() {
        // The url is not part of this text.
        return "DownloadInfo [threadId=" + threadId + ", startPos="
                + startPos + ", endPos=" + endPos + ", compeleteSize="
                + completeSize +  "]";
    }

}
