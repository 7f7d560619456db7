/*
 * Runs synchronously on the calling thread. walk first collects every file under the root, depth
 * first; scan then keeps only the names with a known audio extension and turns each one into a
 * DownloadSong. The full file list goes to MusicCache.files and the songs to
 * MusicScanner.fileList. The song list is published before it is filled, so a reader of that field
 * sees songs added as the loop goes on.
 */
package com.garberia.hypnotherapist.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.util.family.DownloadSong;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Walks a folder tree for audio files. Each file found is reported to the scan screen's handler
 * (3 with the song, 2 with its index); the end is reported with 4, then 2033 opens the chooser.
 */
public class FileScanner {

	private static final String[] AUDIO_TYPES = { ".mp3", ".wav", ".ogg", ".m4a", ".aac", ".amr", ".wma", ".flac" };

	private final Context context;
	private final Handler handler;
	private final Activity activity;

	public FileScanner(Context context, Handler handler, Activity activity) {
		this.context = context;
		this.handler = handler;
		this.activity = activity;
	}

	/**
	 * Each call replaces both static lists with new ones instead of adding to the old ones.
	 */
	public void scan(String rootPath) {
		List<File> files = new ArrayList<File>();
		walk(new File(rootPath), files);
		MusicCache.files = files;
		List<DownloadSong> songs = new ArrayList<DownloadSong>();
		MusicScanner.fileList = songs;
		for (File file : files) {
			if (!isAudio(file)) {
				continue;
			}
			DownloadSong song = new DownloadSong();
			String name = file.getName();
			// isAudio ensures a dot with at least one character before the extension, so Rain.MP3
			// becomes Rain and a.b.mp3 becomes a.b.
			song.setName(name.substring(0, name.lastIndexOf('.')));
			song.setUrl(file.getAbsolutePath());
			song.setPath(file.getAbsolutePath());
			// Masking the sign bit keeps the id non-negative: a hash of -5 gives 2147483643. The
			// same path yields the same id on every scan.
			song.setLocalId(String.valueOf(file.getAbsolutePath().hashCode() & 0x7fffffff));
			song.setType(0);
			song.setStatus(1);
			songs.add(song);
			// The song is sent before its index, which is its position in MusicScanner.fileList.
			handler.sendMessage(Message.obtain(handler, 3, song));
			handler.sendMessage(Message.obtain(handler, 2, Integer.valueOf(songs.size() - 1)));
		}
		// These are sent after the loop, so 4 and then 2033 follow every per-song message, even
		// when no audio file was found.
		handler.sendEmptyMessage(4);
		handler.sendEmptyMessage(2033);
	}

	private void walk(File dir, List<File> files) {
		File[] children = dir.listFiles();
		// listFiles returns null for an unreadable folder or for a path that is not a folder. Such
		// entries are skipped, and the scan goes on.
		if (children == null) {
			return;
		}
		for (File child : children) {
			if (child.isDirectory()) {
				walk(child, files);
			} else {
				files.add(child);
			}
		}
	}

	private static boolean isAudio(File file) {
		// Lower-casing with a fixed locale makes .MP3 match and avoids locale-specific case rules.
		// The length check rejects a file named only by its extension, such as .mp3.
		String name = file.getName().toLowerCase(Locale.US);
		for (String type : AUDIO_TYPES) {
			if (name.endsWith(type) && name.length() > type.length()) {
				return true;
			}
		}
		return false;
	}
}
