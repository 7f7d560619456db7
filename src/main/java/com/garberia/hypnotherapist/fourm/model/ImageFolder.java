package com.garberia.hypnotherapist.fourm.model;

import java.io.Serializable;
import java.util.List;

/**
 * Forum data of the earlier forum screens and the remote tasks that fill them.
 */
public class ImageFolder implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * count, dir and firstImagePath are set separately. Nothing here keeps count in step with the
	 * folder's contents.
	 */
	private int count;
	private String dir;
	private String firstImagePath;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getDir() {
		return dir;
	}

	public void setDir(String dir) {
		this.dir = dir;
	}

	public String getFirstImagePath() {
		return firstImagePath;
	}

	public void setFirstImagePath(String firstImagePath) {
		this.firstImagePath = firstImagePath;
	}

}
