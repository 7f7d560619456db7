/*
 * Rebuilds a FileState from a Parcel for the Parcelable machinery. readState takes fileName, url,
 * completeSize, fileSize and state in that order, which must match the order they were written.
 */
package com.garberia.hypnotherapist.util.uploadmusic.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.garberia.hypnotherapist.util.dowmmusic.entity.FileState;

class FileStateCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel source) {
		return readState(source);
	}

	@Override
	public Object[] newArray(int size) {
		return  createArray(size);
	}
	
	
	/**状态要确保有数据*/
	public FileState readState(Parcel source){
		FileState fs=new FileState();
		fs.fileName = source.readString();
		fs.url = source.readString();
		fs.completeSize = source.readInt();
		fs.fileSize = source.readInt();
		fs.state = source.readInt();
		return fs;
	}
	
	/**
	 * Returns an array of size null slots for the Parcel reader to fill.
	 */
	public FileState[] createArray(int size){
		return new FileState[size];
	}

}
