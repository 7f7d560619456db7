package com.garberia.hypnotherapist.community.pictures.util;

/**
 * Limits of the picture picker.
 */
public class ImageConfig {

	/** At most this many pictures go with one post or comment. */
	public static int maxCount = 9;
}
