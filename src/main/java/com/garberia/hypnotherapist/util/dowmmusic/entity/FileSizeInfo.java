/*
 * Plain holder pairing a download identifier with a download size, both int, set and read via
 * accessors.
 */
package com.garberia.hypnotherapist.util.dowmmusic.entity;

public class FileSizeInfo {
	private int downId;
	private int downSize;

	public int getDownId() {
		return downId;
	}

	public void setDownId(int downId) {
		this.downId = downId;
	}

	public int getDownSize() {
		return downSize;
	}

	public void setDownSize(int downSize) {
		this.downSize = downSize;
	}

}
