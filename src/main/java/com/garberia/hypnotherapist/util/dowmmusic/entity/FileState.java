/*
 * Carries one file's name, url, byte counts and state between components as a Parcelable;
 * FileDownloader puts one with state 3 into the Intent it sends DownloadService when a download
 * fails.
 */
package com.garberia.hypnotherapist.util.dowmmusic.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.garberia.hypnotherapist.util.bone.entity.FileStateCreator;

/**
 * 下载/上传文件的状态：0 进行中，1 暂停，2 完成，3 失败
 */
public class FileState implements Parcelable {
	public static final Parcelable.Creator CREATOR = new FileStateCreator();

	public String fileName;
	public String url;
	public int completeSize;
	public int fileSize;
	public int state;

	public FileState() {
	}

	public FileState(String fileName, String url, int completeSize, int fileSize, int state) {
		this.fileName = fileName;
		this.url = url;
		this.completeSize = completeSize;
		this.fileSize = fileSize;
		this.state = state;
	}

	public int getFileSize() {
		return fileSize;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getStateId() {
		return state;
	}

	/**
	 * Writes state, the same field as setState; getStateId likewise reads it.
	 */
	public void setFlags(int state) {
		this.state = state;
	}

	/**
	 * 0 because no file descriptors are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/** 与 FileStateCreator 读取的顺序相同 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(fileName);
		dest.writeString(url);
		dest.writeInt(completeSize);
		dest.writeInt(fileSize);
		dest.writeInt(state);
	}
}
