package com.garberia.hypnotherapist.community.pictures.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.Serializable;

/**
 * A picture picked from the album or taken with the camera: its file path and, once decoded or
 * taken, its bitmap.
 */
public class ImageItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String path;
	/**
	 * Transient, so the bitmap is never serialized. After deserialization, getBitmap decodes it
	 * again from the path.
	 */
	private transient Bitmap bitmap;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	/** The bitmap, decoded from the path the first time it is asked for. */
	public Bitmap getBitmap() {
		if (bitmap == null && path != null) {
			// If decoding fails the bitmap stays null, and the next call tries again.
			bitmap = BitmapFactory.decodeFile(path);
		}
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
