package com.garberia.hypnotherapist.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.ListView;

import com.garberia.hypnotherapist.MainActivity;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.PlayStateManager;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.dowmmusic.service.DownloadService;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import server.AppServer;

/** A user's mix whose sound is not on the phone is downloaded from the server, then plays. */
@RunWith(RobolectricTestRunner.class)
public class DownloadMixTest {
	ActivityController<MainActivity> controller;
	MainActivity activity;
	SQLiteDatabase db;
	AppServer server;

	@Before
	public void seedMixWithMissingSound() throws Exception {
		server = AppServer.start();
		new File(AppConstants.AUDIO_DIR_COPY + "waves.ogg").delete();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		Context app = RuntimeEnvironment.getApplication();
		AppPreferences.setAppVersionCode(app, 1);
		new DBHelper(app).close();
		db = SQLiteDatabase.openDatabase(app.getDatabasePath("Audio4.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		db.execSQL("INSERT INTO mix_custom (name, icon) VALUES ('Shared waves', 'p1')");
		long mixId = DatabaseUtils.longForQuery(db, "SELECT max(id) FROM mix_custom", null);
		db.execSQL("INSERT INTO mix_audio_custom (mix_id, audio_id, volume) VALUES (?, '31', '0.5')", new Object[] { mixId });
		db.execSQL("INSERT INTO mix_audio_sync (memberId, mix_id, mix_audio_id, record_date, is_deleted, type) VALUES (-1, ?, 'm1', '2026-01-01', 0, 0)",
				new Object[] { mixId });
		db.execSQL("INSERT INTO audio_new (audioId, localId, memberId, type, name, status, url) VALUES ('31', '31', -1, 0, 'Waves', 4, ?)",
				new Object[] { server.baseUrl() + "/hypnotist/mix/waves.ogg" });
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
	}

	@After
	public void close() {
		controller.pause().stop().destroy();
		db.close();
		server.removeFile("/hypnotist/mix/waves.ogg");
	}

	void tapMix() {
		activity.findViewById(R.id.btn1).performClick();
		ListView list = (ListView) activity.findViewById(R.id.fragment_mix_listview);
		shadowOf(list).populateItems();
		assertEquals("Shared waves", ((Map) list.getItemAtPosition(0)).get("name"));
		list.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	/** Taps the mix, answers the download dialog and runs the service the app starts. */
	void downloadThroughDialog() throws Exception {
		tapMix();
		assertFalse(PlayStateManager.getInstance().isPlaying());
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
		Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
	}

	int status() {
		return (int) DatabaseUtils.longForQuery(db, "SELECT status FROM audio_new WHERE audioId = '31'", null);
	}

	@Test
	public void missingSoundIsDownloadedFromServerAndTheMixThenPlays() throws Exception {
		byte[] sound = new byte[250000];
		for (int i = 0; i < sound.length; i++) {
			sound[i] = (byte) (i * 31);
		}
		server.file("/hypnotist/mix/waves.ogg", sound);

		downloadThroughDialog();
		for (int i = 0; i < 200 && status() != 11; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(11, status());
		File file = new File(AppConstants.AUDIO_DIR_COPY + "waves.ogg");
		assertArrayEquals(sound, Files.readAllBytes(file.toPath()));
		assertEquals(file.getPath(), DatabaseUtils.stringForQuery(db, "SELECT path FROM audio_new WHERE audioId = '31'", null));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(AppPreferences.isDownState(activity));

		ListView list = (ListView) activity.findViewById(R.id.fragment_mix_listview);
		list.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(PlayStateManager.getInstance().isPlaying());
	}

	@Test
	public void soundMissingOnServerReportsErrorAndFreesTheDownload() throws Exception {
		downloadThroughDialog();
		for (int i = 0; i < 100 && !AppPreferences.isDownState(activity); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(activity.getString(R.string.checknet_getfileSize_error), ShadowToast.getTextOfLatestToast());
		assertTrue(AppPreferences.isDownState(activity));
		assertEquals(4, status());
		assertFalse(new File(AppConstants.AUDIO_DIR_COPY + "waves.ogg").exists());
	}
}
