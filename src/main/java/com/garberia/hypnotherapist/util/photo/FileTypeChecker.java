package com.garberia.hypnotherapist.util.photo;

import java.io.File;
import java.util.Locale;

/**
 * Tells whether a file's name ends in one of the given extensions (case does not matter).
 */
public class FileTypeChecker {

	public static boolean isFileType(String[] extensions, File file) {
		String name = file.getName();
		// The last dot decides, so "a.tar.gz" is judged by "gz". A name without a dot never
		// matches.
		int dot = name.lastIndexOf('.');
		if (dot < 0) {
			return false;
		}
		String ext = name.substring(dot + 1).toLowerCase(Locale.US);
		for (String e : extensions) {
			// Empty entries are skipped, so a name ending in a dot never matches.
			if (e.length() > 0 && e.equalsIgnoreCase(ext)) {
				return true;
			}
		}
		return false;
	}
}
