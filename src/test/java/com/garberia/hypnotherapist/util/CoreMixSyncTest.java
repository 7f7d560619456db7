/*
 * Runs the mix sync end to end against a local test server. otherPhoneSaves posts a member's mix
 * to the server's Sync operation, SyncUtil.startSync runs the app's side, and rows reads the mix
 * tables back with raw SQL. setUp starts the server before FreshState.reset, stores member 77 with
 * its client key and registers a recording handler on the application. sync() waits, in both real
 * and looper time, for the sync's handler message and expects exactly one, 2025. The tests cover a
 * first download, a changed mix, a fresh install getting another install's upload, and a name with
 * an apostrophe.
 */
package com.garberia.hypnotherapist.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garberia.hypnotherapist.FreshState;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.remote.SyncUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import server.AppServer;

/**
 * A custom mix saved from another phone of the same member comes down with the sync
 * (SyncUtil, MixAudioSyncIfcImpl) into the mix tables, and the mix list's handler hears 2025.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreMixSyncTest {
	/**
	 * The application under test, used as the context for preferences, the database and the sync.
	 */
	private Config config;
	/**
	 * Collects the what of every message sent to the application's handler; it is never cleared,
	 * so it holds messages from every sync in a test.
	 */
	private final List<Integer> mixList = new ArrayList<>();
	/**
	 * Collects the what of messages sent to the handler given to startSync; sync() clears it
	 * before each run.
	 */
	private final List<Integer> syncScreen = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		// The server goes first: it picks the port that AppConstants reads when first loaded.
		AppServer.start();
		FreshState.reset();
		config = (Config) RuntimeEnvironment.getApplication();
		AppPreferences.setMemberId(config, 77);
		AppPreferences.setClientKey(config, "k77");
		// From here on, messages the app sends through the application's handler land in mixList,
		// which the first test checks for 2025.
		config.setHandler(recorder(mixList));
	}

	/**
	 * The handler is bound to the main looper, so a message reaches the list only when the test
	 * lets that looper run, as sync() does.
	 */
	private static Handler recorder(final List<Integer> into) {
		return new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				into.add(msg.what);
			}
		};
	}

	/** What another phone of member 77 sends: one mix of one built-in sound (audio 3) at volume. */
	private static void otherPhoneSaves(String title, int volume) throws Exception {
		// The volume goes up as a whole number and is expected back as a fraction: 50 is stored as
		// 0.5, 80 as 0.8.
		JSONObject mix = new JSONObject().put("mix_audio_id", "srv-1").put("title", title).put("icon", "")
				.put("type", 0).put("icon_url", "").put("record_date", "2026-12-01 10:00:00")
				.put("is_deleted", false).put("audios", new JSONArray()
						.put(new JSONObject().put("type", 1).put("audio_id", "3").put("volume", volume)));
		HashMap<String, Object> params = new HashMap<>();
		params.put("memberId", 77);
		params.put("clientKey", "k77");
		// The fixed id srv-1 makes a second call change the same server mix, which the replace
		// test relies on.
		params.put("data", new JSONObject().put("timestamp", "0").put("mix_audio", new JSONArray().put(mix)).toString());
		// A non-null reply is the only check that the upload went through.
		assertNotNull(WebServiceClient.requestServer("Sync", params));
	}

	private void sync() throws Exception {
		syncScreen.clear();
		SyncUtil.startSync(config, recorder(syncScreen));
		// Each round sleeps 25 ms so background work can move on, then runs 100 ms of looper time;
		// 400 rounds cap the wait at about 10 s of sleeping. If nothing arrives, the list stays
		// empty and the next assertion fails.
		for (int i = 0; i < 400 && syncScreen.isEmpty(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertEquals("[2025]", syncScreen.toString());
	}

	/**
	 * Joins each row's columns with a bar, reading every value as text, so a sound row reads
	 * "3|0.5".
	 */
	private static List<String> rows(DBHelper db, String sql) {
		List<String> out = new ArrayList<>();
		Cursor c = db.rawQuery(sql);
		while (c.moveToNext()) {
			StringBuilder row = new StringBuilder();
			for (int i = 0; i < c.getColumnCount(); i++) {
				row.append(i == 0 ? "" : "|").append(c.getString(i));
			}
			out.add(row.toString());
		}
		c.close();
		return out;
	}

	@Test
	public void mixFromAnotherPhoneIsStoredAndTheMixListHearsIt() throws Exception {
		otherPhoneSaves("Rain night", 50);
		sync();

		DBHelper db = new DBHelper(config);
		assertEquals("[Rain night]", rows(db, "select name from mix_custom").toString());
		assertEquals("[3|0.5]", rows(db, "select audio_id, volume from mix_audio_custom").toString());
		// The sync row ties member 77 and server id srv-1 to the local mix, not deleted, type 0.
		assertEquals("[77|srv-1|0|0]",
				rows(db, "select memberId, mix_audio_id, is_deleted, type from mix_audio_sync").toString());
		db.close();
		assertTrue(mixList.contains(2025));
	}

	@Test
	public void mixChangedOnAnotherPhoneReplacesItsSoundsInPlace() throws Exception {
		otherPhoneSaves("Rain night", 50);
		sync();
		otherPhoneSaves("Rain night", 80);
		sync();

		DBHelper db = new DBHelper(config);
		// A single id shows the second sync changed the existing mix instead of adding another;
		// the next line shows its sound row was replaced by the 0.8 one.
		assertEquals(1, rows(db, "select id from mix_custom").size());
		assertEquals("[3|0.8]", rows(db, "select audio_id, volume from mix_audio_custom").toString());
		db.close();
	}

	/**
	 * A mix saved on one install goes up with its sync and comes down on a fresh install of the same member,
	 * though a mix deleted there comes down before it.
	 */
	@Test
	public void mixSavedOnOneInstallComesDownOnAFreshOne() throws Exception {
		// Member 78 here, so the rows inserted below belong to a member with nothing on the server
		// yet.
		AppPreferences.setMemberId(config, 78);
		DBHelper db = new DBHelper(config);
		// Opening and closing a DBHelper makes sure Audio4.db exists before it is opened directly
		// below.
		db.close();
		// Flags 0 open the file read-write so rows can be inserted as an earlier install would
		// have left them.
		SQLiteDatabase first = SQLiteDatabase.openDatabase(config.getDatabasePath("Audio4.db").getPath(), null, 0);
		first.execSQL("insert into mix_custom (id, name, icon) values (9, 'Low tide', '')");
		first.execSQL("insert into mix_audio_custom (mix_id, audio_id, volume) values (9, '5', '0.7')");
		first.execSQL("insert into mix_audio_sync (memberId, mix_id, mix_audio_id, record_date, is_deleted, type) "
				+ "values (78, 9, 'a-9', '2026-12-02 08:00:00', 0, 0)");
		// Deleted there (marked for its sync); the server replacement sends a-1 back before a-9.
		first.execSQL("insert into mix_custom (id, name, icon) values (8, 'Night ferry', '')");
		first.execSQL("insert into mix_audio_custom (mix_id, audio_id, volume) values (8, '6', '0.4')");
		first.execSQL("insert into mix_audio_sync (memberId, mix_id, mix_audio_id, record_date, is_deleted, type) "
				+ "values (78, 8, 'a-1', '2026-12-02 09:00:00', 1, 0)");
		first.close();
		// This first sync uploads both mixes, the live one and the one marked deleted.
		sync();

		// The app's data cleared, the member logs in again.
		FreshState.reset();
		// The assertion also proves the file existed, so the next sync really starts from a fresh
		// database.
		assertTrue(config.getDatabasePath("Audio4.db").delete());
		config.getSharedPreferences(AppPreferences.PREFERENCES_NAME, 0).edit().clear().commit();
		AppPreferences.setMemberId(config, 78);
		AppPreferences.setClientKey(config, "k77");
		sync();

		db = new DBHelper(config);
		// Only the live mix is expected back; the deleted one does not reappear.
		assertEquals("[Low tide]", rows(db, "select name from mix_custom").toString());
		assertEquals("[5|0.7]", rows(db, "select audio_id, volume from mix_audio_custom").toString());
		db.close();
	}

	@Test
	public void mixWhoseNameHasAnApostropheComesDown() throws Exception {
		otherPhoneSaves("Mom's rain", 50);
		sync();

		DBHelper db = new DBHelper(config);
		// The name is expected exactly as sent, apostrophe included.
		assertEquals("[Mom's rain]", rows(db, "select name from mix_custom").toString());
		assertEquals("[3|0.5]", rows(db, "select audio_id, volume from mix_audio_custom").toString());
		db.close();
	}
}
