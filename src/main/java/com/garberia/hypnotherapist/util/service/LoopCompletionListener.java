/*
 * Restarts the MusicService player each time a track completes when built with repeat 1; with any
 * other value playback simply ends.
 */
package com.garberia.hypnotherapist.util.service;

import android.media.MediaPlayer;

/**
 * 循环播放控制类
 */
class LoopCompletionListener implements MediaPlayer.OnCompletionListener {

	private final int repeat;
	final MusicService service;

	LoopCompletionListener(MusicService service, int repeat) {
		this.service = service;
		this.repeat = repeat;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		if (repeat == 1) {
			service.player.start();
		}

	}
}
