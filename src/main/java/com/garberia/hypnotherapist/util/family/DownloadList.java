/*
 * Pairs a mix id with a list of DownloadFileItem; getFileItems and getFileList return the same
 * stored list, and setFileList keeps the list passed in rather than a copy.
 */
package com.garberia.hypnotherapist.util.family;

import java.util.List;

public class DownloadList implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private List<DownloadFileItem> fileList;
	private int mixId;

	public List<DownloadFileItem> getFileItems() {
		return fileList;
	}

	public List<DownloadFileItem> getFileList() {
		return fileList;
	}

	public int getMixId() {
		return mixId;
	}

	public void setFileList(List<DownloadFileItem> v) {
		this.fileList = v;
	}

	public void setMixId(int v) {
		this.mixId = v;
	}

}
