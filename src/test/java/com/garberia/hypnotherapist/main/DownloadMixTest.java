/*
 * Drives the app's main screen under Robolectric against a local AppServer. It checks how a custom
 * mix whose sound is missing gets fetched, and how the titled tracks are gated by login and
 * activation before they download and play. Each test starts from seedMixWithMissingSound, which
 * writes one custom mix holding a single sound that points at the server and then brings
 * MainActivity up; close tears the activity and the database handle down afterwards. Robolectric
 * only records the services the app starts, so downloadThroughDialog builds DownloadService from
 * the recorded intent by hand. Work off the main thread is waited for by polling: a real sleep,
 * then an advance of the main looper, until a condition holds or a cap is reached.
 */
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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.hypnotherapist.FreshState;
import com.garberia.hypnotherapist.MainActivity;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.login.LoginActivity;
import com.garberia.hypnotherapist.mix2.MainFragment;
import com.garberia.hypnotherapist.util.PlayStateManager;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.dowmmusic.service.DownloadService;
import com.garberia.hypnotherapist.util.family.DownloadList;
import com.garberia.hypnotherapist.vip.ActivationActivity;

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
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import server.AccountOps;
import server.AppServer;
import server.VipOps;

/** A user's mix whose sound is not on the phone is downloaded from the server, then plays. */
@RunWith(RobolectricTestRunner.class)
public class DownloadMixTest {
	/**
	 * These are fields rather than locals because
	 * secondTitledTrackComesBackWithItsLengthWhenTheAppOpensAgain replaces the controller and the
	 * activity partway through, and close must reach whichever pair is current.
	 */
	ActivityController<MainActivity> controller;
	MainActivity activity;
	SQLiteDatabase db;
	AppServer server;

	@Before
	public void seedMixWithMissingSound() throws Exception {
		// The server is started before the seed rows because the sound's url is built from
		// server.baseUrl().
		server = AppServer.start();
		FreshState.reset();
		// The sound's copy path is deleted so that the mix really lacks its file, even if an
		// earlier run left one in place.
		new File(AppConstants.AUDIO_DIR_COPY + "waves.ogg").delete();
		// Every MediaPlayer source reports a 60000 ms duration and no preparation delay, so
		// playback can start within the short looper idles the tests use.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		Context app = RuntimeEnvironment.getApplication();
		AppPreferences.setAppVersionCode(app, 1);
		// DBHelper is built and closed before the raw open, because OPEN_READWRITE without
		// CREATE_IF_NECESSARY needs Audio4.db to exist already.
		new DBHelper(app).close();
		db = SQLiteDatabase.openDatabase(app.getDatabasePath("Audio4.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		db.execSQL("INSERT INTO mix_custom (name, icon) VALUES ('Shared waves', 'p1')");
		// The new mix's id is read back as max(id) and reused to link the sound row and the sync
		// row to it.
		long mixId = DatabaseUtils.longForQuery(db, "SELECT max(id) FROM mix_custom", null);
		db.execSQL("INSERT INTO mix_audio_custom (mix_id, audio_id, volume) VALUES (?, '31', '0.5')", new Object[] { mixId });
		db.execSQL("INSERT INTO mix_audio_sync (memberId, mix_id, mix_audio_id, record_date, is_deleted, type) VALUES (-1, ?, 'm1', '2026-01-01', 0, 0)",
				new Object[] { mixId });
		// Sound 31 starts with status 4, a url on the test server and no path. The tests below
		// treat 11 with a path set as fetched, and expect 4 to remain after a failed fetch.
		db.execSQL("INSERT INTO audio_new (audioId, localId, memberId, type, name, status, url) VALUES ('31', '31', -1, 0, 'Waves', 4, ?)",
				new Object[] { server.baseUrl() + "/hypnotist/mix/waves.ogg" });
		// setup runs create, start and resume. Four seconds of main-looper time then let delayed
		// startup posts run before any test taps.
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

	/**
	 * btn1 opens the mix page. populateItems lays the list's rows out as a layout pass would, and
	 * row 0 must be the seeded mix before it is clicked.
	 */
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
		// Because the sound is missing, the tap must not start playback; the latest dialog asks to
		// download instead.
		assertFalse(PlayStateManager.getInstance().isPlaying());
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		// getNextStartedService consumes the intent that the positive button produced.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
		// The service is created and its onStartCommand called by hand, with flags 0 and start id
		// 1. Callers then poll for the results of the download it begins.
		Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
	}

	/** The row of a titled track: its download button needs a login, then an activation, then fetches both tracks. */
	@Test
	public void titledTrackAsksForLoginThenActivationThenDownloadsAndPlays() throws Exception {
		// The member and the card go straight into the fake server's tables, so the login and
		// activation requests below find them.
		AccountOps.Member member = new AccountOps.Member();
		member.id = 61;
		member.account = "13600000006";
		member.password = "calm66";
		member.clientKey = "k61";
		AccountOps.members.put(member.account, member);
		VipOps.cards.put("B6", new VipOps.Card("6006", 0, "is_activate_bone_conduction"));
		activity.findViewById(R.id.btn1).performClick();
		ListView list = (ListView) activity.findViewById(R.id.fragment_mix_listview);
		shadowOf(list).populateItems();
		// Rows are scanned for the first titled track's name, since the list mixes built-in and
		// custom entries and its row number is not fixed.
		int row = 0;
		while (!AppConstants.TITLE_NAMES[0].equals(((Map) list.getItemAtPosition(row)).get("name"))) {
			row++;
		}
		// getView builds a fresh row for that position. The same download button is clicked three
		// times below, each time at a later gate.
		View download = list.getAdapter().getView(row, null, list).findViewById(R.id.download);
		assertEquals(View.VISIBLE, download.getVisibility());
		// Activities started during setup are cleared, so the next getNextStartedActivity returns
		// the one this click starts.
		shadowOf(activity).clearNextStartedActivities();

		download.performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
		((EditText) login.findViewById(R.id.login_username)).setText(member.account);
		((EditText) login.findViewById(R.id.login_psw)).setText(member.password);
		login.findViewById(R.id.login_button).performClick();
		// await polls until the login screen finishes, which follows the server accepting the
		// member.
		await(login::isFinishing);
		// Cleared again so the second click's started activity is the one read.
		shadowOf(activity).clearNextStartedActivities();

		download.performClick();
		next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ActivationActivity.class.getName(), next.getComponent().getClassName());
		network(ConnectivityManager.TYPE_WIFI); // activation goes over Wi-Fi only
		ActivationActivity activation = Robolectric.buildActivity(ActivationActivity.class, next).setup().get();
		activation.findViewById(R.id.activation_main_button).performClick();
		// The main button of the activation screen opens a dialog that takes the card number and
		// its password.
		android.app.Dialog card = ShadowDialog.getLatestDialog();
		((EditText) card.findViewById(R.id.et_activateid)).setText("B6");
		((EditText) card.findViewById(R.id.et_password)).setText("6006");
		card.findViewById(R.id.bt_activate).performClick();
		// Activation counts as done once the bone-conduction preference turns true.
		await(() -> AppPreferences.isActivateBoneConduction(activity));

		// On mobile data the download is asked for first.
		network(ConnectivityManager.TYPE_MOBILE);
		download.performClick();
		// On mobile data the click shows a confirmation first, and its positive button starts the
		// fetch of both tracks.
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		await(() -> AppPreferences.isDownLoadComplete(activity) && AppPreferences.isDownLoadComplete1(activity)
				&& AppPreferences.isDownState(activity));
		// The exact byte lengths show that each track file was written whole and not cut short.
		assertEquals(40804682L, new File(AppConstants.AUDIO_DIR + AppConstants.FILE_NAME_ONE).length());
		assertEquals(81600987L, new File(AppConstants.AUDIO_DIR + AppConstants.FILE_NAME_TWO).length());

		// The same row now plays, and the fragment switches into bbtMode.
		list.performItemClick(null, row, row);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(PlayStateManager.getInstance().isPlaying());
		assertTrue(MainFragment.getInstance().bbtMode);
	}

	/** A titled track chosen while a mix of two sounds plays takes its place. */
	@Test
	public void titledTrackChosenWhileAMixPlaysTakesItsPlace() throws Exception {
		// Stored login, activation and download-complete flags skip the gates the first test
		// walked through. Only the first track's file is written, as 100 zero bytes, because the
		// media shadow needs no real audio.
		AppPreferences.setMemberId(activity, 62);
		AppPreferences.setClientKey(activity, "k62");
		AppPreferences.setActivateBoneConduction(activity, true);
		AppPreferences.setDownLoadComplete(activity, true);
		new File(AppConstants.AUDIO_DIR).mkdirs();
		Files.write(new File(AppConstants.AUDIO_DIR + AppConstants.FILE_NAME_ONE).toPath(), new byte[100]);
		activity.findViewById(R.id.btn1).performClick();
		ListView list = (ListView) activity.findViewById(R.id.fragment_mix_listview);
		shadowOf(list).populateItems();
		// Rainy night is tapped first so it is playing when the titled track is tapped. Two
		// seconds of looper time after each tap let the switch settle.
		for (String name : new String[] { "Rainy night", AppConstants.TITLE_NAMES[0] }) {
			int row = 0;
			while (!name.equals(((Map) list.getItemAtPosition(row)).get("name"))) {
				row++;
			}
			list.performItemClick(null, row, row);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		}
		assertTrue(PlayStateManager.getInstance().isPlaying());
		assertTrue(MainFragment.getInstance().bbtMode);
	}

	/** The second titled track chosen before comes back with its 60 minutes when the app opens again. */
	@Test
	public void secondTitledTrackComesBackWithItsLengthWhenTheAppOpensAgain() throws Exception {
		// The activity from setup is destroyed first, so the selection stored next is read by a
		// fresh MainActivity at startup; the destroyed activity still serves as a Context for
		// preferences.
		controller.pause().stop().destroy();
		new File(AppConstants.AUDIO_DIR).mkdirs();
		Files.write(new File(AppConstants.AUDIO_DIR + AppConstants.FILE_NAME_TWO).toPath(), new byte[100]);
		AppPreferences.setMixAudioSelect(activity, 7, 0);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		// After the restart, the time label must read 60:00 for the restored second track.
		assertEquals("60:00", ((TextView) activity.findViewById(R.id.main_mix_time_text)).getText().toString());
	}

	/**
	 * Replaces the network that ConnectivityManager reports with a connected one of the given
	 * type, for example TYPE_WIFI or TYPE_MOBILE.
	 */
	static void network(int type) {
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
	}

	/**
	 * Polls up to 600 rounds, each sleeping 50 ms of real time and running 100 ms of looper time:
	 * about 30 s real and 60 s of looper time in all. The condition is checked once more after the
	 * loop, so a success in the last round still passes.
	 */
	static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	/**
	 * longForQuery throws if sound 31's row is missing, so a deleted row fails loudly rather than
	 * reading as 0.
	 */
	int status() {
		return (int) DatabaseUtils.longForQuery(db, "SELECT status FROM audio_new WHERE audioId = '31'", null);
	}

	@Test
	public void missingSoundIsDownloadedFromServerAndTheMixThenPlays() throws Exception {
		// The 250000 bytes follow i*31 cut to a byte (i = 3 gives 93, i = 9 gives 279 - 256 = 23).
		// A misplaced or repeated range would therefore change the content and fail the array
		// comparison.
		byte[] sound = new byte[250000];
		for (int i = 0; i < sound.length; i++) {
			sound[i] = (byte) (i * 31);
		}
		server.file("/hypnotist/mix/waves.ogg", sound);

		downloadThroughDialog();
		// Up to 200 rounds of 50 ms wait for status 11. idle() runs only the tasks already due on
		// the main looper.
		for (int i = 0; i < 200 && status() != 11; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(11, status());
		File file = new File(AppConstants.AUDIO_DIR_COPY + "waves.ogg");
		assertArrayEquals(sound, Files.readAllBytes(file.toPath()));
		assertEquals(file.getPath(), DatabaseUtils.stringForQuery(db, "SELECT path FROM audio_new WHERE audioId = '31'", null));
		// A further idle lets the completion posted to the main thread update the download-state
		// preference.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(AppPreferences.isDownState(activity));

		ListView list = (ListView) activity.findViewById(R.id.fragment_mix_listview);
		list.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(PlayStateManager.getInstance().isPlaying());
	}

	/** A downloaded sound whose file is gone is fetched again along with the mix's sound not yet downloaded. */
	@Test
	public void aDownloadedSoundWhoseFileIsGoneIsFetchedAgain() throws Exception {
		// A second sound, 35, is stored as fetched with a path whose file is then deleted. The mix
		// now holds one sound that was never fetched and one whose file is gone.
		long mixId = DatabaseUtils.longForQuery(db, "SELECT max(id) FROM mix_custom", null);
		db.execSQL("INSERT INTO mix_audio_custom (mix_id, audio_id, volume) VALUES (?, '35', '0.5')", new Object[] { mixId });
		db.execSQL("INSERT INTO audio_new (audioId, localId, memberId, type, name, status, url, path) VALUES ('35', '35', -1, 0, 'Owl', 11, ?, ?)",
				new Object[] { server.baseUrl() + "/hypnotist/mix/owl.ogg", AppConstants.AUDIO_DIR_COPY + "owl.ogg" });
		new File(AppConstants.AUDIO_DIR_COPY + "owl.ogg").delete();
		tapMix();
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		// Both sounds go into the service's DownloadList. The service itself is not run here.
		assertEquals(2, ((DownloadList) started.getSerializableExtra("lismapsong")).getFileList().size());
	}

	@Test
	public void soundMissingOnServerReportsErrorAndFreesTheDownload() throws Exception {
		downloadThroughDialog();
		// The loop waits for the download state to come back. The extra 200 ms and the idle after
		// it give later main-thread posts, such as the toast, time to run.
		for (int i = 0; i < 100 && !AppPreferences.isDownState(activity); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(activity.getString(R.string.checknet_getfileSize_error), ShadowToast.getTextOfLatestToast());
		assertTrue(AppPreferences.isDownState(activity));
		// The failed fetch leaves the status at 4 and writes no partial file.
		assertEquals(4, status());
		assertFalse(new File(AppConstants.AUDIO_DIR_COPY + "waves.ogg").exists());
	}

	/** A server that ignores the byte ranges and sends the whole sound to every thread leaves no overlapping, oversized file. */
	@Test
	public void aServerSendingTheWholeSoundForEachRangeLeavesNoCorruptFile() throws Exception {
		byte[] sound = new byte[250000];
		for (int i = 0; i < sound.length; i++) {
			sound[i] = (byte) (i * 31);
		}
		// Every request under /whole/ gets the full 250000 bytes whatever Range it asks for, and
		// the sound's url is moved there.
		server.http("/whole/", req -> AppServer.Reply.bytes("application/octet-stream", sound));
		db.execSQL("UPDATE audio_new SET url = ? WHERE audioId = '31'", new Object[] { server.baseUrl() + "/whole/waves.ogg" });

		downloadThroughDialog();
		File file = new File(AppConstants.AUDIO_DIR_COPY + "waves.ogg");
		// The loop waits, for up to 100 rounds, until the file exists and the status has left 5,
		// the value under which a row shows its progress bar.
		for (int i = 0; i < 100 && (!file.exists() || status() == 5); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The file may be shorter than the sound but never longer, and whatever it holds must
		// match the sound's start byte for byte. Whole copies written at each range's offset would
		// break both checks.
		assertTrue(file.length() <= sound.length);
		assertArrayEquals(Arrays.copyOf(sound, (int) file.length()), Files.readAllBytes(file.toPath()));
	}

	/** Tapping the progress of a downloading mix that holds a sound the phone has no row for asks the service to pause it. */
	@Test
	public void tappingTheProgressOfAMixWithAnUnknownSoundAsksTheServiceToPause() {
		// Sound 32 joins the mix with no audio_new row, and 31 is set to 5 so that the mix's row
		// draws its progress bar.
		long mixId = DatabaseUtils.longForQuery(db, "SELECT max(id) FROM mix_custom", null);
		db.execSQL("INSERT INTO mix_audio_custom (mix_id, audio_id, volume) VALUES (?, '32', '0.5')", new Object[] { mixId });
		db.execSQL("UPDATE audio_new SET status = 5 WHERE audioId = '31'");
		// Pausing and resuming runs the activity's resume callbacks again after the database
		// edits.
		controller.pause().resume();
		activity.findViewById(R.id.btn1).performClick();
		ListView list = (ListView) activity.findViewById(R.id.fragment_mix_listview);
		shadowOf(list).populateItems();
		View progress = list.getAdapter().getView(0, null, list).findViewById(R.id.download_progressbar);
		assertEquals(View.VISIBLE, progress.getVisibility());
		// Services started earlier are cleared, so the next one read is the one started by the tap
		// on the progress bar.
		shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();

		progress.performClick();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		// The service receives the setState flag with only the one sound it has a row for; 32 is
		// left out.
		assertEquals("setState", started.getStringExtra("flag"));
		assertEquals(1, ((DownloadList) started.getSerializableExtra("lismapsong")).getFileList().size());
	}
}
