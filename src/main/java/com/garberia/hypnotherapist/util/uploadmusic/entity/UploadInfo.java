package com.garberia.hypnotherapist.util.uploadmusic.entity;

/**
 * A saved range of an upload (thread, start, end, bytes sent, file), as the my-audio list reads
 * it back to show the progress of an unfinished upload.
 */
public class UploadInfo extends DownloadInfo {

	public UploadInfo(int threadId, int startPos, int endPos, int completeSize, String url) {
		// Arguments go in DownloadInfo's order: thread, start, end, bytes sent, url.
		super(threadId, startPos, endPos, completeSize, url);
	}
}
