/*
 * Keeps the six sound players of the current mix in static fields, plus one lazily created
 * instance. That instance applies pause, stop and release to each player that is set and skips
 * empty slots; isPlaying is true as soon as any one player is playing.
 */
package com.garberia.hypnotherapist.util;

import android.view.View;
import android.widget.TextView;

import com.garberia.audiolibrary.OMEPlayer;

/**
 * Holds the six players of the mix that is playing (one per sound) and the main screen's play
 * button, so every screen sees and changes the same playback.
 */
public class PlayStateManager {
	private static PlayStateManager instance;

	public static OMEPlayer playerOne, playerTwo, playerThree, playerFour, playerFive, playerSix;

	private TextView playButton;
	private int mixMinutes;

	/**
	 * Created on first use; after that every caller shares the same instance and its play button.
	 */
	public static PlayStateManager getInstance() {
		if (instance == null) {
			instance = new PlayStateManager();
		}
		return instance;
	}

	/**
	 * Reads the six fields again on each call, so a player assigned later is included. The callers
	 * skip slots that are still null.
	 */
	private static OMEPlayer[] players() {
		return new OMEPlayer[] { playerOne, playerTwo, playerThree, playerFour, playerFive, playerSix };
	}

	public boolean isPlaying() {
		for (OMEPlayer player : players()) {
			if (player != null && player.isPlaying()) {
				return true;
			}
		}
		return false;
	}

	public void pause() {
		for (OMEPlayer player : players()) {
			if (player != null) {
				player.Pause();
			}
		}
	}

	public void stop() {
		for (OMEPlayer player : players()) {
			if (player != null) {
				player.Stop();
			}
		}
	}

	/**
	 * Stops each player before releasing it.
	 */
	public void releasePlayers() {
		for (OMEPlayer player : players()) {
			if (player != null) {
				player.Stop();
				player.release();
			}
		}
	}

	public void setPlayButton(TextView playButton) {
		this.playButton = playButton;
	}

	public View getPlayView() {
		// Returns the TextView given to setPlayButton, or null before one is set.
		return playButton;
	}

	public int getMixMinutes() {
		return mixMinutes;
	}
}
