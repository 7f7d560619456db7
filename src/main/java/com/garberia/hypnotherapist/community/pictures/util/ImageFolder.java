package com.garberia.hypnotherapist.community.pictures.util;

import java.util.ArrayList;
import java.util.List;

/**
 * One album (media store bucket) of the device with its pictures.
 */
public class ImageFolder {

	public String name;
	/**
	 * Starts empty, so AlbumManager can add pictures without a null check.
	 */
	public List<ImageItem> images = new ArrayList<ImageItem>();
}
