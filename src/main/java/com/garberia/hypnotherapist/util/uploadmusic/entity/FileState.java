package com.garberia.hypnotherapist.util.uploadmusic.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The state of one audio upload (file, url, bytes sent, size, state), handed to UploadService in
 * an Intent and stored by the upload Dao.
 */
public class FileState implements Parcelable {

	/**
	 * Must read the fields in the order writeToParcel writes them.
	 */
	public static final Parcelable.Creator CREATOR = new FileStateCreator();

	String fileName;
	String url;
	int completeSize;
	int fileSize;
	int state;

	public FileState() {
	}

	public FileState(String fileName, String url, int completeSize, int fileSize, int state) {
		this.fileName = fileName;
		this.url = url;
		this.completeSize = completeSize;
		this.fileSize = fileSize;
		this.state = state;
	}

	public String getFileName() {
		return fileName;
	}

	public String getUrl() {
		return url;
	}

	public int getCompleteSize() {
		return completeSize;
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

	/** The state the service is asked to apply (0 leaves the upload as it is). */
	public void setFlags(int flags) {
		// Writes the same field as setState.
		this.state = flags;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order: fileName, url, completeSize, fileSize, state. FileStateCreator reads them back in
		// this order.
		dest.writeString(fileName);
		dest.writeString(url);
		dest.writeInt(completeSize);
		dest.writeInt(fileSize);
		dest.writeInt(state);
	}
}
