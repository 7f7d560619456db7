package com.garberia.hypnotherapist.community.pictures.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for the comment or post being written, shared by the album screens and the
 * screens that send them.
 */
public class PictureHolder {

	/**
	 * A static list that lives across screens until it is cleared.
	 */
	public static List<ImageItem> selectedImages = new ArrayList<ImageItem>();

	/** How many of the selected pictures have been loaded into the post's grid. */
	public static int loadedCount = 0;
}
