/*
 * Rebuilds FileState objects from a Parcel for Android's Parcelable mechanism, and the untyped
 * Creator overrides delegate to typed helpers.
 */
package com.garberia.hypnotherapist.util.bone.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.garberia.hypnotherapist.util.dowmmusic.entity.FileState;

public class FileStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);

    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    /**
     * Fields are read in the fixed order fileName, url, completeSize, fileSize, state, so the
     * writer must use the same order and types or values land in the wrong fields.
     */
    public FileState readFromParcel(Parcel _source) {
        FileState fs = new FileState();
        fs.fileName = _source.readString();
        fs.url = _source.readString();
        fs.completeSize = _source.readInt();
        fs.fileSize = _source.readInt();
        fs.state = _source.readInt();
        return fs;

    }

    /**
     * Only allocates an array of nulls of the requested size.
     */
    public FileState[] createArray(int size) {
        return new FileState[size];
    }

}
