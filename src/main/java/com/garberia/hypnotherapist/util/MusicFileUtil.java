package com.garberia.hypnotherapist.util;

import android.content.Context;

/**
 * Checks a downloaded audio file of the audio folder; the same check as FileChecker.isFileReady.
 */
public class MusicFileUtil {

	/**
	 * Gives the same answer as FileChecker.isFileReady; a zero-length file counts as absent.
	 */
	public static boolean isMusicFile(Context context, String fileName) {
		return FileChecker.isFileReady(context, fileName);
	}
}
