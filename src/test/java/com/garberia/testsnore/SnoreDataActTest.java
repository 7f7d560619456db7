/*
 * Drives the snore screens with a fake microphone. ShadowAudioRecord's source writes a square wave
 * at a chosen amplitude and advances the shadow clock by the length of sound returned, so heard
 * and the snore code's clock move together. Live tests start monitoring on SnoreDataAct, poll
 * until enough sound is heard, then check the snore count, breath count, chart list, the text log
 * in SnoreUtil.snoreDir and the MP3 in recordDir. History tests write a log by hand to exercise
 * HistoricalRecords listing, replay, renaming and deletion.
 */
package com.garberia.testsnore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.testsnore.util.SnoreUtil;
import com.garberia.testsnore.util.file.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

/** The snore code reads System.currentTimeMillis; instrumenting its package puts it on the microphone's clock. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.garberia.testsnore")
public class SnoreDataActTest {
	private Application app;
	/** Milliseconds of sound the microphone has given. */
	private volatile long heard;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// The folder is deleted so the file counts start from zero, and the static isPlaying flag
		// is reset because it outlives a test.
		FileUtils.deleteRecursively(new File(SnoreUtil.snoreDir));
		SnoreUtil.isPlaying = false;
	}

	@After
	public void tearDown() {
		// The source is cleared so the next test's AudioRecord does not read this test's sound.
		ShadowAudioRecord.clearSource();
	}

	/** Quiet room (amplitude 100) with one 6 s snore (amplitude 3000) starting at 8 s, 8 kHz mono. */
	private void feedMicrophone() {
		feedMicrophone(false);
	}

	/** As above, or breathing: 1.2 s of amplitude 3000 in every 4 s. */
	private void feedMicrophone(final boolean breathing) {
		feedMicrophone(breathing, Long.MAX_VALUE);
	}

	/** As above, with the breathing heard until the given millisecond and quiet after it. */
	private void feedMicrophone(final boolean breathing, final long until) {
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
				// When breathing, the amplitude is 3000 for the first 1200 ms of each 4000 ms
				// while heard is under until. For example, heard 5000 gives 5000 % 4000 = 1000, so
				// 3000, while heard 5300 gives 1300, so 100. Otherwise the amplitude is 3000 from
				// 8000 to 13999 ms.
				int amplitude = breathing ? (heard < until && heard % 4000 < 1200 ? 3000 : 100)
						: heard >= 8000 && heard < 14000 ? 3000 : 100;
				for (int i = 0; i < size; i++) {
					// Samples alternate between plus and minus the amplitude, giving a square wave
					// whose peak equals the amplitude and whose mean is zero.
					buffer[offset + i] = (short) (i % 2 == 0 ? amplitude : -amplitude);
				}
				// At 8 kHz mono, size samples last size/8 ms: for example, 1600 shorts give 200
				// ms. Any remainder below 1 ms is dropped.
				long millis = size * 1000L / 8000;
				heard += millis;
				// The shadow clock advances by the same amount, so the snore code's
				// currentTimeMillis follows the sound rather than real time.
				ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
				try {
					// The short real sleep paces the recording thread so the test's polling loops
					// get to run between reads.
					Thread.sleep(1);
				} catch (InterruptedException e) {
				}
				return size;
			}
		});
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void recordsCountsTheSnoreAndStopsAfterConfirm() throws Exception {
		feedMicrophone();
		SnoreDataAct activity = Robolectric.buildActivity(SnoreDataAct.class, new Intent(app, SnoreDataAct.class))
				.setup().get();
		TextView start = (TextView) activity.findViewById(SnoreResources.Id.main_btn_start_or_stop);
		start.performClick();
		assertEquals(activity.getString(R.string.snore_main_btn_close), start.getText().toString());
		TextView snores = (TextView) activity.findViewById(SnoreResources.Id.main_act_ture);
		// Hearing 25000 ms covers the snore from 8 to 14 s plus quiet after it, with a cap of 2000
		// rounds of 5 ms.
		for (int i = 0; i < 2000 && heard < 25000; i++) {
			Thread.sleep(5);
			idle();
		}
		idle();
		assertEquals("1", snores.getText().toString());
		// The chart list is the monitor's live list; readers lock it as the monitor does.
		synchronized (activity.tempSeriesA) {
			assertTrue(activity.tempSeriesA.size() > 10);
			assertTrue(Collections.max(activity.tempSeriesA) > 65f);
		}
		assertTrue(((TextView) activity.findViewById(SnoreResources.Id.main_tv_test_time)).getText().length() > 0);

		start.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((Button) dialog.findViewById(SnoreResources.Id.positiveButton)).performClick();
		assertEquals(activity.getString(R.string.snore_main_btn_start), start.getText().toString());
		assertFalse(dialog.isShowing());
		long stoppedAt = heard;
		Thread.sleep(200);
		// After the confirm button, the microphone is no longer read: less than 1 s of sound
		// arrives in 200 ms of real time.
		assertTrue(heard - stoppedAt < 1000);
		File[] logs = new File(SnoreUtil.snoreDir).listFiles((dir, name) -> name.endsWith(".txt"));
		assertEquals(1, logs.length);
		List<String> lines = Files.readAllLines(logs[0].toPath());
		// The snore's level is logged as 69.5, the same value writeRecording uses for its snore
		// lines.
		assertTrue(lines.stream().anyMatch(l -> l.endsWith(",69.5")));
	}

	private void writeRecording(String fileName) throws Exception {
		File dir = new File(SnoreUtil.snoreDir);
		dir.mkdirs();
		try (FileWriter out = new FileWriter(new File(dir, fileName))) {
			for (int i = 0; i < 300; i++) {
				// The file has 300 entries 100 ms apart, 30 s in all, each followed by a blank
				// line. i/600 is always 0, so the minute is 00. For example, i=85 gives time
				// 23:00:08:500 and value 69.5, because entries 80 to 139 (8.0 to 13.9 s) are the
				// snore.
				out.write(String.format("2026-12-13 23:%02d:%02d:%03d,%s\n\n", i / 600, (i / 10) % 60, (i % 10) * 100,
						i >= 80 && i < 140 ? "69.5" : "40.0"));
			}
		}
	}

	@Test
	public void historyReplaysWithPauseAndFastForwardAndDeletes() throws Exception {
		writeRecording("night1.txt");
		SnoreDataAct activity = Robolectric.buildActivity(SnoreDataAct.class).setup().get();
		activity.findViewById(SnoreResources.Id.main_his).performClick();
		HistoricalRecords history = Robolectric.buildActivity(HistoricalRecords.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		ListView list = (ListView) history.findViewById(SnoreResources.Id.his_lis);
		assertEquals(1, list.getAdapter().getCount());

		shadowOf(list).performItemClick(0);
		Intent replayIntent = shadowOf(history).getNextStartedActivity();
		assertEquals("night1.txt", replayIntent.getStringExtra("fileName"));
		// The controller is kept so the replay can be paused and stopped before the file is
		// deleted.
		ActivityController<HisListShowView> replay = Robolectric.buildActivity(HisListShowView.class, replayIntent).setup();
		HisListShowView view = replay.get();
		// The replay fills testTimeText later, so the test polls it for up to 400 rounds of 10 ms.
		for (int i = 0; i < 400 && view.testTimeText.getText().length() == 0; i++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue(view.testTimeText.getText().length() > 0);

		view.pauseButton.performClick();
		assertEquals(view.getString(R.string.snore_history_go_on), view.pauseButton.getText().toString());
		view.pauseButton.performClick();
		assertEquals(view.getString(R.string.snore_history_puse), view.pauseButton.getText().toString());
		view.fastButton.performClick();
		assertEquals("快进2", view.fastButton.getText().toString());
		// Replay is stopped so it no longer uses the file when the file is deleted below.
		replay.pause().stop();

		// The long-click listener is called directly with a null view, so it is passed only the
		// position.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((Button) dialog.findViewById(SnoreResources.Id.positiveButton)).performClick();
		assertFalse(new File(SnoreUtil.snoreDir, "night1.txt").exists());
		assertEquals(View.VISIBLE, history.findViewById(SnoreResources.Id.his_nodata).getVisibility());
	}

	@Test
	public void editModeRenamesTheTappedRecording() throws Exception {
		writeRecording("night1.txt");
		HistoricalRecords history = Robolectric.buildActivity(HistoricalRecords.class).setup().get();
		// In edit mode, tapping an item opens a rename dialog instead of starting a replay.
		history.editButton.performClick();
		assertEquals(history.getString(R.string.snore_main_btn_finish), history.editButton.getText().toString());
		shadowOf(history.listView).performItemClick(0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView name = (TextView) dialog.findViewById(SnoreResources.Id.message);
		// The dialog offers the name without its .txt ending.
		assertEquals("night1", name.getText().toString());
		name.setText("morning");
		((Button) dialog.findViewById(SnoreResources.Id.positiveButton)).performClick();
		File renamed = new File(SnoreUtil.snoreDir, "morning.txt");
		// The rename may finish off the main thread, so the test polls for the new file for up to
		// 2 s.
		for (int i = 0; i < 200 && !renamed.exists(); i++) {
			Thread.sleep(10);
		}
		idle();
		assertTrue(renamed.exists());
		assertFalse(new File(SnoreUtil.snoreDir, "night1.txt").exists());
	}

	@Test
	public void screenClosedBySystemReleasesItsWakeLockAndStopsListening() throws Exception {
		feedMicrophone();
		ActivityController<SnoreDataAct> controller = Robolectric.buildActivity(SnoreDataAct.class).setup();
		// The wake lock is already held after setup, before monitoring is started.
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		controller.get().findViewById(SnoreResources.Id.main_btn_start_or_stop).performClick();
		for (int i = 0; i < 400 && heard < 2000; i++) {
			Thread.sleep(5);
			idle();
		}
		// Destroying the activity must release the lock and stop the microphone reads.
		controller.pause().stop().destroy();
		assertFalse(lock.isHeld());
		long stoppedAt = heard;
		Thread.sleep(200);
		assertTrue(heard - stoppedAt < 1000);
	}

	/** Nine breaths 4 s apart: the first has no cycle before it, the other eight are counted. */
	@Test
	public void everyBreathOfARunAfterTheFirstIsCounted() throws Exception {
		// Breaths start at 0, 4, …, 32 s, nine in all, because heard reaches 36000 before the next
		// one would start. The loop runs to 45000 so quiet follows the last breath.
		feedMicrophone(true, 36000);
		SnoreDataAct activity = Robolectric.buildActivity(SnoreDataAct.class).setup().get();
		activity.findViewById(SnoreResources.Id.main_btn_start_or_stop).performClick();
		for (int i = 0; i < 2000 && heard < 45000; i++) {
			Thread.sleep(5);
			idle();
		}
		idle();
		assertEquals("8 次", activity.dynamicBreathingText.getText().toString());
	}

	/** A plain file holds the record folder's name, so no MP3 can be opened; the breaths are still counted. */
	@Test
	public void breathsAreStillCountedWhenTheRecordFolderIsNotWritable() throws Exception {
		new File(SnoreUtil.snoreDir).mkdirs();
		// snoreDir is created first because createNewFile needs an existing parent. The plain file
		// then takes recordDir's path.
		new File(SnoreUtil.recordDir).createNewFile();
		feedMicrophone(true, 36000);
		ActivityController<SnoreDataAct> controller = Robolectric.buildActivity(SnoreDataAct.class).setup();
		SnoreDataAct activity = controller.get();
		activity.findViewById(SnoreResources.Id.main_btn_start_or_stop).performClick();
		for (int i = 0; i < 2000 && heard < 45000; i++) {
			Thread.sleep(5);
			idle();
		}
		idle();
		assertEquals("8 次", activity.dynamicBreathingText.getText().toString());
		// Destroying the activity stops the recording thread so it does not outlast the test.
		controller.pause().stop().destroy();
	}

	@Test
	public void leavingAsksFirst() {
		SnoreDataAct activity = Robolectric.buildActivity(SnoreDataAct.class).setup().get();
		// finish does not end the activity at once; it shows a dialog. Only its positive button
		// lets the activity finish.
		activity.finish();
		assertFalse(activity.isFinishing());
		((Button) ShadowDialog.getLatestDialog().findViewById(SnoreResources.Id.negativeButton)).performClick();
		assertFalse(activity.isFinishing());
		activity.finish();
		((Button) ShadowDialog.getLatestDialog().findViewById(SnoreResources.Id.positiveButton)).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void breathingIsRecordedThroughTheEncoderAndKeptAfterStop() throws Exception {
		// With no until, the breathing continues until monitoring is stopped.
		feedMicrophone(true);
		SnoreDataAct activity = Robolectric.buildActivity(SnoreDataAct.class).setup().get();
		TextView start = (TextView) activity.findViewById(SnoreResources.Id.main_btn_start_or_stop);
		start.performClick();
		for (int i = 0; i < 2000 && heard < 40000; i++) {
			Thread.sleep(5);
			idle();
		}
		idle();
		assertTrue(activity.dynamicBreathingText.getText().toString().matches("[1-9]\\d* 次"));
		start.performClick();
		((Button) ShadowDialog.getLatestDialog().findViewById(SnoreResources.Id.positiveButton)).performClick();
		// The pause gives the encoder time to finish the MP3 after the stop.
		Thread.sleep(200);
		File[] recordings = new File(SnoreUtil.recordDir).listFiles();
		assertEquals(1, recordings.length);
		assertTrue(recordings[0].getName().endsWith(".mp3"));
		assertTrue(recordings[0].length() > 8000);
	}
}
