/*
 * Each instance wraps one MediaPlayer, and a weak registry of all live instances lets the static
 * engine volume reach every prepared one. Playback prepares lazily: setDataSource and Stop clear
 * the prepared flag, and Play prepares again before it starts. Every volume handed to a
 * MediaPlayer is the instance's own volume times the engine volume. Asset paths are only found
 * once initAudioEngine has run.
 */
package com.garberia.audiolibrary;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Mixing player: each instance plays one looping sound; the mix is several instances at once.
 * The engine-wide volume (overallSetVolume) scales every instance's own volume.
 * Built on Android's MediaPlayer. A path names a file on disk, or else a file in the app's assets.
 */
public class OMEPlayer {
	private static Context engineContext;
	private static float overallVolume = 1.0F;
	/**
	 * Weak keys let a player that is dropped without release be collected and leave the set. Every
	 * access locks the set because overallSetVolume iterates it.
	 */
	private static final Set<OMEPlayer> players = Collections.newSetFromMap(new WeakHashMap<OMEPlayer, Boolean>());

	private final MediaPlayer mediaPlayer = new MediaPlayer();
	private boolean prepared = false;
	private boolean paused = false;
	private float volume = 1.0F;

	{
		// Every instance, however it is created, registers itself here.
		synchronized (players) {
			players.add(this);
		}
	}

	public static void initAudioEngine(Context context) {
		// Keeping the application context means a screen passed in is not held by this static
		// field.
		engineContext = context.getApplicationContext();
	}

	public static void releaseAudioEngine() {
		engineContext = null;
	}

	public static void overallSetVolume(float volume) {
		overallVolume = volume;
		synchronized (players) {
			for (OMEPlayer p : players) {
				// Unprepared players are skipped; Play applies the product when it starts them.
				// Example: own volume 0.5 and engine volume 0.8 give 0.4 on both channels.
				if (p.prepared) {
					p.mediaPlayer.setVolume(p.volume * overallVolume, p.volume * overallVolume);
				}
			}
		}
	}

	/** Opens the sound at path (a file, or an asset of that name). */
	public static OMEPlayer Create(String path) {
		OMEPlayer player = new OMEPlayer();
		try {
			// An IOException is only printed, and the player is returned either way.
			player.setDataSource(path);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return player;
	}

	public void setDataSource(String path) throws IOException {
		File file = new File(path);
		// An existing file, or any path when no engine context is set, goes straight to
		// MediaPlayer. Otherwise the path is looked up among the app's assets, and openFd throws
		// an IOException when no such asset exists.
		if (file.exists() || engineContext == null) {
			mediaPlayer.setDataSource(path);
		} else {
			AssetFileDescriptor afd = engineContext.getAssets().openFd(path);
			mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			// The descriptor is closed once MediaPlayer has taken the source.
			afd.close();
		}
		// A new source needs prepare again, so the next Play prepares it.
		prepared = false;
	}

	public void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}

	public void setVolume(float volume) {
		this.volume = volume;
		mediaPlayer.setVolume(volume * overallVolume, volume * overallVolume);
	}

	public void Play() {
		try {
			if (!prepared) {
				// prepare is synchronous, so Play waits until the source is ready. A failure is
				// printed and leaves prepared false.
				mediaPlayer.prepare();
				prepared = true;
			}
			mediaPlayer.setVolume(volume * overallVolume, volume * overallVolume);
			mediaPlayer.start();
			paused = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void Pause() {
		// Only a playing player is paused, so isPausing stays false for one that is stopped or was
		// never started.
		if (prepared && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			paused = true;
		}
	}

	public void Stop() {
		if (prepared) {
			// After stop a MediaPlayer needs prepare before it can start again; clearing prepared
			// makes the next Play do that.
			mediaPlayer.stop();
			prepared = false;
		}
		paused = false;
	}

	public boolean isPlaying() {
		return prepared && mediaPlayer.isPlaying();
	}

	public boolean isPausing() {
		return paused;
	}

	public void seekTo(int msec) {
		if (prepared) {
			mediaPlayer.seekTo(msec);
		}
	}

	public void release() {
		synchronized (players) {
			// Leaving the set before release keeps overallSetVolume from touching the released
			// MediaPlayer.
			players.remove(this);
		}
		mediaPlayer.release();
		prepared = false;
		paused = false;
	}
}
