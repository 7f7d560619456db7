/*
 * Downloads two audio files into AUDIO_DIR_COPY one after the other on this thread, passing each a
 * fixed long value and the number 1 or 2.
 */
package com.garberia.hypnotherapist.mix2;

import com.garberia.hypnotherapist.util.common.AppConstants;

class SongDownloadThread extends Thread {
	final MixFragment fragment;

	SongDownloadThread(MixFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// 下载第一首
		String path1 = AppConstants.AUDIO_DIR_COPY
				+"a7d574c0d49ce7af39bebf162b00f289.mp3";
		fragment.downloadSong(path1, 40804682L, 1);
		String path2 = AppConstants.AUDIO_DIR_COPY + "05109151c1af3c649449b127d808f1e6.mp3";
		// The second download starts only after the first downloadSong call returns.
		fragment.downloadSong(path2, 81600987L, 2);
	}
}
