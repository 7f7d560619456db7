package com.garberia.hypnotherapist.util;

import com.garberia.hypnotherapist.util.family.DownloadSong;

import java.util.ArrayList;
import java.util.List;

/**
 * The audio files found by the last scan of the storage card (FileScanner), read by the music
 * chooser.
 */
public class MusicScanner {
	/**
	 * Static, so it lasts as long as the process; each scan assigns a new list instead of clearing
	 * this one.
	 */
	public static List<DownloadSong> fileList = new ArrayList<DownloadSong>();
}
