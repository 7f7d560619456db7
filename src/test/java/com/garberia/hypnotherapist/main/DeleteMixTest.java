/*
 * Seeds Audio4.db directly with a custom mix, its audio link, a sync row and a downloaded-audio
 * record. It then starts the main screen, opens the mix page and deletes the mix through its row's
 * share popup and the confirm dialog. Afterward the list's first row must have changed, and both
 * the mix row and its audio rows must be gone from the database.
 */
package com.garberia.hypnotherapist.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.ListView;

import com.garberia.hypnotherapist.MainActivity;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.omeview.SharePopupWindow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

/** A user's downloaded mix is deleted from the mix page, through its share popup. */
@RunWith(RobolectricTestRunner.class)
public class DeleteMixTest {
	/**
	 * Kept as a field so close() can tear the activity down after the test.
	 */
	ActivityController<MainActivity> controller;

	@After
	public void close() {
		controller.pause().stop().destroy();
	}

	@Test
	public void deletingAUsersMixRemovesItFromListAndDatabase() throws Exception {
		android.content.Context app = RuntimeEnvironment.getApplication();
		// A version code of 1 makes the start skip the first-run guide and go through loading.
		AppPreferences.setAppVersionCode(app, 1);
		// An empty file stands in for the downloaded sound so the audio record's path exists on
		// disk.
		java.io.File sound = new java.io.File(app.getFilesDir(), "downloaded.ogg");
		sound.createNewFile();
		// The helper is opened and closed first so that Audio4.db exists before the OPEN_READWRITE
		// open below, which does not create a missing database.
		new DBHelper(app).close();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("Audio4.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		db.execSQL("INSERT INTO mix_custom (name, icon) VALUES (?, ?)", new Object[] { "My night", "p1" });
		// max(id) picks up the id of the mix row just inserted.
		long mixId = DatabaseUtils.longForQuery(db, "SELECT max(id) FROM mix_custom", null);
		db.execSQL("INSERT INTO mix_audio_custom (mix_id, audio_id, volume) VALUES (?, ?, ?)", new Object[] { mixId, "21", "0.5" });
		db.execSQL("INSERT INTO mix_audio_sync (memberId, mix_id, mix_audio_id, record_date, is_deleted, type) VALUES (-1, ?, 'm1', '2026-01-01', 0, 0)",
				new Object[] { mixId });
		// Audio '21' ties the downloaded record to the mix_audio_custom row above, with its path
		// set to the file created earlier.
		db.execSQL("INSERT INTO audio_new (audioId, localId, memberId, type, path, name, status) VALUES ('21', '21', -1, 0, ?, 'My sound', 3)",
				new Object[] { sound.getPath() });

		controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		// Four seconds of looper time take the start through loading to the main screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		activity.findViewById(R.id.btn1).performClick();
		ListView list = (ListView) activity.findViewById(R.id.fragment_mix_listview);
		// populateItems creates the list's child views, so getChildAt(0) below is not null.
		shadowOf(list).populateItems();
		assertEquals("My night", ((Map) list.getItemAtPosition(0)).get("name"));

		list.getChildAt(0).findViewById(R.id.share).performClick();
		// The popup is a per-activity singleton, so its delete entry is reached through
		// getInstance rather than through a view of the row.
		SharePopupWindow.getInstance(activity).getContentView().findViewById(R.id.share_delete).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.positiveButton).performClick();
		// Runs the work posted by the confirm button before the list and the database are checked.
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(!"My night".equals(((Map) list.getItemAtPosition(0)).get("name")));
		assertEquals(0, DatabaseUtils.longForQuery(db, "SELECT count(*) FROM mix_custom WHERE id = ?", new String[] { String.valueOf(mixId) }));
		assertEquals(0, DatabaseUtils.longForQuery(db, "SELECT count(*) FROM mix_audio_custom WHERE mix_id = ?", new String[] { String.valueOf(mixId) }));
		// The test opened this handle itself, so the test closes it.
		db.close();
	}
}
