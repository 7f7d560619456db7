package com.garberia.hypnotherapist.util;

import android.content.Context;

import com.garberia.hypnotherapist.util.common.AppConstants;

import java.io.File;

/**
 * Checks for audio files on the storage card.
 */
public class FileChecker {

	/** True when a file stands at the path. */
	public static boolean exists(String path) {
		// A null path gives false.
		return path != null && new File(path).exists();
	}

	/** True when the named download is complete in the audio folder (present and not empty). */
	public static boolean isFileReady(Context context, String fileName) {
		// fileName is appended to AUDIO_DIR with no separator added.
		File file = new File(AppConstants.AUDIO_DIR + fileName);
		// A zero-length file counts as not ready.
		return file.exists() && file.length() > 0;
	}
}
