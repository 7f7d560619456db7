/*
 * Plain holder for a file's name, update time and size, all kept as strings; the accessors use
 * shorter names, so getSize returns fileSize, getTime updateTime and getName fileName.
 */
package com.garberia.bologicalradar.util.model;

public class FileInfo {
	private String fileName;
	private String updateTime;
	private String fileSize;

	public String getSize() {
		return fileSize;
	}

	public void setSize(String fileSize) {
		this.fileSize = fileSize;
	}

	public String getTime() {
		return updateTime;
	}

	public void setTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getName() {
		return fileName;
	}

	public void setName(String fileName) {
		this.fileName = fileName;
	}
	
	public String toString(){
		return "[tFileName:"+fileName+",tUpdateTime:"+updateTime+",tFileSize:"+fileSize+"]";
	}
}
