package com.garberia.hypnotherapist.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Files of the storage card that the last scan looked at; their number is the progress bar's
 * range of the next scan.
 */
public class MusicCache {
	/**
	 * Static, so it lasts as long as the process; each scan assigns a new list instead of clearing
	 * this one.
	 */
	public static List<File> files = new ArrayList<File>();
}
