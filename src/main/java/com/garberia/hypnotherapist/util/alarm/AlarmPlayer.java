/*
 * Plays an alarm sound in a loop on the alarm stream, from an asset or from a file path, and can
 * pause and resume it. Each play releases the previous player first, so at most one player is
 * held; stop and the error path free it.
 */
package com.garberia.hypnotherapist.util.alarm;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.garberia.hypnotherapist.util.config.Config;

import java.io.IOException;

/**
 * 闹钟播放器：循环播放内置铃声(assets)或媒体库中的音频，可暂停与恢复(来电时)。
 */
public class AlarmPlayer {

	private MediaPlayer player;

	public boolean isPlaying() {
		return player != null && player.isPlaying();
	}

	/** 播放 assets 中的内置铃声 */
	public void play(Context context, String assetName, Config config)
			throws IOException {
		// The asset is opened before the old player is released, so a missing asset throws
		// IOException and leaves the current sound playing.
		AssetFileDescriptor afd = context.getAssets().openFd(assetName);
		release();
		player = new MediaPlayer();
		player.setAudioStreamType(AudioManager.STREAM_ALARM);
		player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
				afd.getLength());
		afd.close();
		start();
	}

	/** 播放指定路径的音频 */
	public void play(String path, Context context) {
		release();
		try {
			player = new MediaPlayer();
			player.setAudioStreamType(AudioManager.STREAM_ALARM);
			player.setDataSource(path);
			start();
		} catch (Exception e) {
			e.printStackTrace();
			release();
		}
	}

	private void start() throws IOException {
		// Looping keeps the ring going until stop; the synchronous prepare must come before start.
		player.setLooping(true);
		player.prepare();
		player.start();
	}

	public void pause() {
		if (isPlaying()) {
			player.pause();
		}
	}

	public void resume() {
		if (player != null && !player.isPlaying()) {
			player.start();
		}
	}

	public void stop(Context context) {
		if (player != null) {
			if (player.isPlaying()) {
				player.stop();
			}
			release();
		}
	}

	private void release() {
		if (player != null) {
			player.release();
			player = null;
		}
	}
}
