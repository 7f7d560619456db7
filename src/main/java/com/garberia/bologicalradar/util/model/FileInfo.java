package com.garberia.bologicalradar.util.model;

/**
 * Plain holder. Size and time stay as strings; nothing here parses or checks them.
 */
public class FileInfo {
	private String fileName;
	private String updateTime;
	private String fileSize;

	public String getFileSize() {
		return fileSize;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
	public String toString(){
		return "[tFileName:"+fileName+",tUpdateTime:"+updateTime+",tFileSize:"+fileSize+"]";
	}
}
