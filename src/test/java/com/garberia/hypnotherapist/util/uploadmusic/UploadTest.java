/*
 * Uploads audio through UploadService against the local AppServer. setUp registers member 4242
 * with its client key in both AccountOps and the app's preferences. It also builds Audio4.db with
 * the audio_new table by hand, so the service finds the rows it updates. Each test writes an audio
 * file and a row with status 2, starts the service with flag startDownload and the song as
 * uploadsong, then polls the table, MusicOps.audios or UploadState.failedSongs. The upload runs
 * off the main thread, so await mixes real sleeps with looper idling.
 */
package com.garberia.hypnotherapist.util.uploadmusic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.family.DownloadSong;
import com.garberia.hypnotherapist.util.uploadmusic.entity.UploadState;
import com.garberia.hypnotherapist.util.uploadmusic.service.UploadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import server.AccountOps;
import server.AppServer;
import server.MusicOps;

/** A chosen audio is uploaded in chunks to the server replacement, which then lists it. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {

	Application app;
	SQLiteDatabase db;

	@Before
	public void setUp() throws Exception {
		AppServer.start();
		// Uploads from earlier tests are cleared, so audios.get(4242) and containsKey(4242) see
		// only this test's uploads.
		MusicOps.audios.clear();
		app = RuntimeEnvironment.getApplication();
		AccountOps.Member m = new AccountOps.Member();
		m.id = 4242;
		m.account = "listener";
		m.clientKey = "key-4242";
		// Members are keyed by account. The app's member id and key below match this entry, and
		// the refused-upload test relies on that by changing the app's key.
		AccountOps.members.put(m.account, m);
		AppPreferences.setMemberId(app, 4242);
		AppPreferences.setClientKey(app, "key-4242");
		File file = app.getDatabasePath("Audio4.db");
		file.getParentFile().mkdirs();
		db = SQLiteDatabase.openOrCreateDatabase(file, null);
		db.execSQL("create table audio_new(id integer primary key autoincrement, audioId integer, localId text, "
				+ "memberId integer, path text, type integer, icon text, url text, name text, status integer, name_en text)");
		// The user version is set to 4 so the file is not taken for a new, version 0 database that
		// an SQLiteOpenHelper would create afresh.
		db.setVersion(4);
	}

	static void await(BooleanSupplier done) throws InterruptedException {
		// The loop runs up to 400 rounds of 25 ms sleep plus 100 ms of looper time, about 10 s of
		// real time, then fails with "timed out" if the condition still does not hold.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	int column(String name) {
		// The row for localId '77' is inserted before the upload starts, so the cursor has one row
		// to read.
		Cursor c = db.rawQuery("select " + name + " from audio_new where localId='77'", null);
		c.moveToFirst();
		int s = c.getInt(0);
		c.close();
		return s;
	}

	@Test
	public void uploadAnAudioAndTheServerListsIt() throws Exception {
		byte[] data = new byte[250000];
		for (int i = 0; i < data.length; i++) {
			// The bytes follow the pattern i*7 truncated to a byte, so a dropped or misordered
			// piece changes the array compared below.
			data[i] = (byte) (i * 7);
		}
		File audio = new File(app.getFilesDir(), "recorded.mp3");
		FileOutputStream out = new FileOutputStream(audio);
		out.write(data);
		out.close();
		// The row starts at status 2. A finished upload sets it to 3 and fills in the server's
		// audioId, which is what the await waits for.
		db.execSQL("insert into audio_new(localId, memberId, path, url, type, name, status) values('77', 4242, ?, ?, 0, 'recorded', 2)",
				new Object[] { audio.getPath(), audio.getPath() });
		DownloadSong song = new DownloadSong();
		song.setId(1);
		song.setLocalId("77");
		song.setName("recorded");
		song.setPath(audio.getPath());
		song.setUrl(audio.getPath());
		song.setType(0);
		song.setStatus(2);

		Intent start = new Intent(app, UploadService.class).putExtra("flag", "startDownload").putExtra("uploadsong", song);
		// startCommand(0, 1) calls onStartCommand with flags 0 and startId 1, so the service reads
		// the start intent.
		Robolectric.buildService(UploadService.class, start).create().startCommand(0, 1);

		await(() -> column("status") == 3 && column("audioId") > 0);
		MusicOps.Audio uploaded = MusicOps.audios.get(4242).get(0);
		assertEquals("recorded.mp3", uploaded.name);
		assertArrayEquals(data, uploaded.data);
		// The id the server assigned is stored back in the row.
		assertEquals(uploaded.id, column("audioId"));
	}

	/** Writes a recording of size bytes and its row; returns the song the upload service is given. */
	DownloadSong recording(String localId, int id, int size) throws Exception {
		File audio = new File(app.getFilesDir(), "recorded" + localId + ".mp3");
		FileOutputStream out = new FileOutputStream(audio);
		out.write(new byte[size]);
		out.close();
		db.execSQL("insert into audio_new(localId, memberId, path, url, type, name, status) values(?, 4242, ?, ?, 0, ?, 2)",
				new Object[] { localId, audio.getPath(), audio.getPath(), "recorded" + localId });
		DownloadSong song = new DownloadSong();
		song.setId(id);
		song.setLocalId(localId);
		song.setName("recorded" + localId);
		song.setPath(audio.getPath());
		song.setUrl(audio.getPath());
		song.setType(0);
		song.setStatus(2);
		return song;
	}

	/** After one audio is uploaded, a second upload that the server refuses reports only itself as failed. */
	@Test
	public void aRefusedSecondUploadDoesNotReportTheFirstAsFailed() throws Exception {
		DownloadSong first = recording("78", 11, 150000);
		Robolectric.buildService(UploadService.class, new Intent(app, UploadService.class).putExtra("flag", "startDownload")
				.putExtra("uploadsong", first)).create().startCommand(0, 1);
		// the server's answer to the last chunk stores the audio id, then is broadcast
		await(() -> DatabaseUtils.longForQuery(db, "select audioId from audio_new where localId='78'", null) > 0);
		// The sleep and the idle let the broadcast that follows the first upload's last answer be
		// handled before the second upload begins.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();

		// This key no longer matches the member's key-4242, so the server refuses the second
		// upload.
		AppPreferences.setClientKey(app, "expired");
		DownloadSong second = recording("79", 12, 150000);
		Robolectric.buildService(UploadService.class, new Intent(app, UploadService.class).putExtra("flag", "startDownload")
				.putExtra("uploadsong", second)).create().startCommand(0, 1);
		await(() -> UploadState.failedSongs.containsKey(12));
		// 500 ms of looper time give any further failure report a chance to arrive before song 11
		// is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertFalse(UploadState.failedSongs.containsKey(11));
	}

	/** An audio whose file is gone is not sent, and starting its upload does not crash the service. */
	@Test
	public void anAudioWhoseFileIsGoneIsNotSent() throws Exception {
		DownloadSong gone = recording("80", 13, 0);
		// recording gives the song the file's path as its url, so deleting that path removes the
		// audio itself.
		new File(gone.getUrl()).delete();
		Robolectric.buildService(UploadService.class, new Intent(app, UploadService.class).putExtra("flag", "startDownload")
				.putExtra("uploadsong", gone)).create().startCommand(0, 1);
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Nothing at all is stored for member 4242.
		assertFalse(MusicOps.audios.containsKey(4242));
	}
}
