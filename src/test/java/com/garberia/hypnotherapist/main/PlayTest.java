/*
 * Starts the main screen past loading, picks a mix by name from the mix page, and checks playback
 * through PlayStateManager and its two players. A stubbed media duration lets those players
 * prepare under Robolectric. The player volume is read from a private MediaPlayer through
 * reflection. The stop timer is set through the time dialog, and its choice is read back from the
 * "setting" preferences key "savetime".
 */
package com.garberia.hypnotherapist.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garberia.audiolibrary.OMEPlayer;
import com.garberia.hypnotherapist.MainActivity;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.PlayStateManager;
import com.garberia.hypnotherapist.util.data.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;

/** Choosing a sound mix on the main screen plays it; its volume, pause and stop timer work. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	ActivityController<MainActivity> controller;
	MainActivity activity;

	@Before
	public void startMainScreen() {
		// Every media source reports a 60000 ms duration with no preparation delay, so players
		// prepare at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		AppPreferences.setAppVersionCode(RuntimeEnvironment.getApplication(), 1);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
	}

	@After
	public void close() {
		controller.pause().stop().destroy();
	}

	/** Opens the mix page and taps the mix named name. */
	void chooseMix(String name) {
		activity.findViewById(R.id.btn1).performClick();
		ListView list = (ListView) activity.findViewById(R.id.fragment_mix_listview);
		// populateItems fills the list so getCount and getItemAtPosition see every mix.
		shadowOf(list).populateItems();
		for (int i = 0; i < list.getCount(); i++) {
			if (name.equals(((java.util.Map) list.getItemAtPosition(i)).get("name"))) {
				list.performItemClick(null, i, i);
				// 500 ms of looper time lets the playback started by the tap begin before the
				// caller asserts.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
				return;
			}
		}
		// Reached only when no row carries the given name.
		throw new AssertionError("no mix " + name);
	}

	/**
	 * Reads OMEPlayer's private mediaPlayer field and returns the left volume last set on its
	 * shadow; it fails if that field is renamed.
	 */
	static float volume(OMEPlayer player) throws Exception {
		Field field = OMEPlayer.class.getDeclaredField("mediaPlayer");
		field.setAccessible(true);
		return shadowOf((MediaPlayer) field.get(player)).getLeftVolume();
	}

	@Test
	public void chooseMixPlaysItsSoundsAndTheVolumeBarSetsTheirVolume() throws Exception {
		chooseMix("Rainy night");
		assertTrue(PlayStateManager.getInstance().isPlaying());
		assertTrue(PlayStateManager.playerOne.isPlaying());
		assertTrue(PlayStateManager.playerTwo.isPlaying());
		assertEquals("Rainy night", ((TextView) activity.findViewById(R.id.main_mix_title)).getText().toString());

		// Three steps of the bar: 0.6 of each sound's own volume (0.8 and 0.4 in the mix).
		((SeekBar) activity.findViewById(R.id.progressBar)).setProgress(3);
		assertEquals(0.48f, volume(PlayStateManager.playerOne), 0.001f);
		assertEquals(0.24f, volume(PlayStateManager.playerTwo), 0.001f);
	}

	@Test
	public void playButtonPausesAndResumes() {
		chooseMix("By the sea");
		assertTrue(PlayStateManager.getInstance().isPlaying());

		// The first click pauses; the second resumes, and that resume needs looper time before it
		// shows as playing.
		activity.findViewById(R.id.play_button).performClick();
		assertFalse(PlayStateManager.getInstance().isPlaying());

		activity.findViewById(R.id.play_button).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(PlayStateManager.getInstance().isPlaying());
	}

	@Test
	public void stopTimerStopsPlaybackWhenItsTimeIsUp() {
		chooseMix("Campfire");
		activity.findViewById(R.id.main_mix_time_layout).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView times = (ListView) dialog.findViewById(R.id.dialog_time_listview);
		// Row 0 of the time dialog is 15 minutes, stored as 15 under "savetime".
		times.performItemClick(null, 0, 0);
		TextView time = (TextView) activity.findViewById(R.id.main_mix_time_text);
		assertEquals(15, activity.getSharedPreferences("setting", 0).getInt("savetime", 0));

		SeekBar bar = (SeekBar) activity.findViewById(R.id.progressBar);
		// The bar now counts seconds of the timer: 15 × 60 = 900. At 600 playback continues; at
		// 900 it stops, and the text reads 15:00.
		assertEquals(15 * 60, bar.getMax());
		bar.setProgress(10 * 60);
		assertTrue(PlayStateManager.getInstance().isPlaying());
		bar.setProgress(15 * 60);
		assertFalse(PlayStateManager.getInstance().isPlaying());
		assertEquals("15:00", time.getText().toString());
	}

	/** On the first run a stop time chosen before playing is the one kept. */
	@Test
	public void stopTimeChosenOnFirstRunIsKeptWhenAMixPlays() {
		activity.findViewById(R.id.main_mix_time_layout).performClick();
		ListView times = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_time_listview);
		// Row 2 is 45 minutes, chosen before any mix plays; it must survive the mix starting.
		times.performItemClick(null, 2, 2);
		chooseMix("Campfire");
		assertTrue(PlayStateManager.getInstance().isPlaying());
		assertEquals(45, activity.getSharedPreferences("setting", 0).getInt("savetime", 0));
	}

	/** The unlimited stop timer is kept when the app starts again. */
	@Test
	public void unlimitedStopTimerIsKeptAcrossARestart() {
		activity.findViewById(R.id.main_mix_time_layout).performClick();
		ListView times = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_time_listview);
		// Row 4 is the unlimited choice. The activity is then destroyed and rebuilt through a new
		// controller, which close() tears down at the end.
		times.performItemClick(null, 4, 4);
		controller.pause().stop().destroy();

		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(activity.getString(R.string.mixtime_unlimit),
				((TextView) activity.findViewById(R.id.main_mix_time_text)).getText().toString());
	}
}
