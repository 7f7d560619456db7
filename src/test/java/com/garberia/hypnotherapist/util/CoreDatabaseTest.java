package com.garberia.hypnotherapist.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.garberia.hypnotherapist.FreshState;
import com.garberia.hypnotherapist.login.dao.FamilyDbHelper;
import com.garberia.hypnotherapist.login.dao.FamilyIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepAllIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MixEntityQueryIfcImpl;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.dbhelp.DbConstants;
import com.garberia.hypnotherapist.util.dao.ifcImpl.SongIfcImpl;
import com.garberia.hypnotherapist.util.entity.Song;
import com.garberia.hypnotherapist.util.family.Family;
import com.garberia.hypnotherapist.util.family.MixEntity;
import com.garberia.hypnotherapist.util.family.SleepRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The local databases: the bundled files are copied on first use and rows are saved and read back
 * through the same DAOs the screens use.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreDatabaseTest {

	@Before
	public void forgetEarlierApplications() throws Exception {
		FreshState.reset();
	}

	@Test
	public void sleepRecordIsSavedListedByMonthMarkedWithMoodAndDeleted() {
		Application app = RuntimeEnvironment.getApplication();
		MendaleSleepAllIfcImpl dao = new MendaleSleepAllIfcImpl(app);
		SleepRecord record = new SleepRecord();
		record.setSleepId("20261212230000");
		record.setMemberId(7);
		record.setInBedTime(480);
		record.setSleepTime(420);
		record.setDeepSleepTime(120);
		record.setSleepScore(85);
		record.setRemark("");
		record.setStartDate("2026-12-12 23:00:00");
		record.setEndDate("2026-12-13 07:00:00");
		dao.insertSleep(record);

		assertEquals(1, dao.countSleeps(7));
		assertEquals(0, dao.countSleeps(8));
		assertEquals("2026-12", dao.findStartDates(7).get(0).getCreatedDate());
		List<SleepRecord> month = dao.findSleepsByDate("2026-12", 7);
		assertEquals(1, month.size());
		assertEquals(85, month.get(0).getSleepScore());
		assertEquals(480, month.get(0).getInBedTime());
		// The report and share screens read the same start under its other name.
		assertEquals("2026-12-12 23:00:00", month.get(0).getStartTime());

		// The wake-up mood screen stores the chosen mood and the end time.
		dao.saveSleepDetail(2, "20261212230000", "2026-12-13 07:05:00", 7);
		SleepRecord detail = dao.findSleepDetail("20261212230000", 7);
		assertEquals(2, detail.getWakeupState());

		// Deleting from the history marks the record deleted, so it is no longer counted.
		dao.updateDetailSleepId("20261212230000", 7);
		assertEquals(0, dao.countSleeps(7));
	}

	@Test
	public void familyRowIsSavedUpdatedAndClearedAtLogout() {
		Application app = RuntimeEnvironment.getApplication();
		Family user = new Family();
		user.setFamilyId(31);
		user.setMemberId(7);
		user.setName("小明");
		user.setGender(1);
		user.setBirthday("1990-05-01");
		user.setHeight(175);
		user.setWeight(65.5f);
		user.setPhone("13812345678");
		new FamilyIfcImpl(app).saveFamily(user);

		List<Family> saved = new FamilyIfcImpl(app).getFamilyList();
		assertEquals(1, saved.size());
		assertEquals("小明", saved.get(0).getName());
		assertEquals("1990-05-01", saved.get(0).getBirthday());
		assertEquals(175, saved.get(0).getHeight());
		assertEquals(65.5f, saved.get(0).getWeight(), 0.01f);

		// Saving the same family id again updates the row instead of adding one.
		user.setName("小明明");
		new FamilyIfcImpl(app).updateFamily(user);
		saved = new FamilyIfcImpl(app).findAll();
		assertEquals(1, saved.size());
		assertEquals("小明明", new FamilyIfcImpl(app).findAllByFamilyID(31).getName());

		new FamilyIfcImpl(app).deleteAll();
		assertTrue(new FamilyIfcImpl(app).getFamilyList().isEmpty());
		assertNull(new FamilyIfcImpl(app).findAllByFamilyID(31));
	}

	/** The server's family list is stored, once per family, keeping the measures entered on the phone. */
	@Test
	public void syncedFamiliesAreStoredOnceAndKeepTheirLocalMeasures() {
		Application app = RuntimeEnvironment.getApplication();
		Family user = new Family();
		user.setFamilyId(41);
		user.setMemberId(9);
		user.setName("Lin");
		user.setGender(2);
		user.setBirthday("1985-11-20");
		user.setHeight(162);
		user.setWeight(51.5f);
		user.setPhone("13900001111");
		FamilyDbHelper helper = FamilyDbHelper.getInstance(app, DbConstants.DB_FAMILY);
		helper.syncFamily(Collections.singletonList(user), new ArrayList<Family>());
		List<Family> saved = new FamilyIfcImpl(app).getFamilyList();
		assertEquals(1, saved.size());
		assertEquals("Lin", saved.get(0).getName());
		assertEquals("1985-11-20", saved.get(0).getBirthday());
		assertEquals(162, saved.get(0).getHeight());
		assertEquals(51.5f, saved.get(0).getWeight(), 0.01f);
		Family child = new Family();
		child.setFamilyId(42);
		child.setName("Bo");
		child.setBirthday("2015-03-02");
		helper.insertFamily(child);
		assertEquals("Bo", new FamilyIfcImpl(app).findAllByFamilyID(42).getName());
		assertEquals("2015-03-02", new FamilyIfcImpl(app).findAllByFamilyID(42).getBirthday());

		user.setWaistline(68);
		new FamilyIfcImpl(app).updateByID(user);
		user.setWaistline(0);
		helper.syncFamily(Collections.singletonList(user), new FamilyIfcImpl(app).getFamilyList());
		saved = new FamilyIfcImpl(app).getFamilyList();
		assertEquals(1, saved.size());
		assertEquals(68, saved.get(0).getWaistline());
	}

	/**
	 * A sync that the family table refuses (one kept from before the Phone column) reaches the
	 * caller, and the local family it would have removed is still there.
	 */
	@Test
	public void familySyncTheTableRefusesIsReportedAndRolledBack() {
		Application app = RuntimeEnvironment.getApplication();
		FamilyDbHelper helper = FamilyDbHelper.getInstance(app, DbConstants.DB_FAMILY);
		SQLiteDatabase db = FamilyDbHelper.getDatabase();
		db.execSQL("DROP TABLE Family");
		db.execSQL("CREATE TABLE Family (_id INTEGER PRIMARY KEY AUTOINCREMENT, FamilyID INTEGER, MemberID INTEGER,"
				+ " Name TEXT, Gender INTEGER, Birthday TEXT, Weight REAL, Height INTEGER, Avatar TEXT, Waistline INTEGER,"
				+ " Hipline INTEGER, CreatedDate TEXT, UpdatedDate TEXT)");
		db.execSQL("INSERT INTO Family (FamilyID, MemberID, Name) VALUES (51, 9, 'Mei')");
		Family local = new Family();
		local.setFamilyId(51);
		Family server = new Family();
		server.setFamilyId(52);
		server.setMemberId(9);
		server.setName("Tao");
		try {
			helper.syncFamily(Collections.singletonList(server), Collections.singletonList(local));
			fail("the refused sync was reported as done");
		} catch (SQLException e) {
			// the caller learns the sync failed
		}
		assertEquals("Mei", DatabaseUtils.stringForQuery(db, "SELECT Name FROM Family WHERE FamilyID = 51", null));
	}

	@Test
	public void customMixAndSongAreSavedInTheSoundDatabase() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// As the custom mix screen saves a mix: the named row, then one row per sound.
		DBHelper db = new DBHelper(app);
		long mixId = db.saveNamedRecord("mix_custom", null, "混音_1", "cover.jpg");
		assertTrue(mixId > 0);
		assertTrue(db.saveMixAudio("mix_audio_custom", null, (int) mixId, "3", 0.5f));
		assertTrue(db.saveMixAudio("mix_audio_custom", null, (int) mixId, "4", 0.8f));
		db.close();

		db = new DBHelper(app);
		Cursor name = db.queryByField("mix_custom", new String[] { "name" }, "id", mixId);
		assertTrue(name.moveToFirst());
		assertEquals("混音_1", name.getString(0));
		name.close();
		Cursor sounds = db.queryByMix("mix_audio_custom", (int) mixId);
		assertEquals(2, sounds.getCount());
		sounds.close();
		Cursor last = db.queryMaxMixName("mix_custom");
		assertTrue(last.moveToFirst());
		assertEquals("1", last.getString(0));
		last.close();

		db.close();

		// A song is stored in the sound table and found again by type and by name, then removed.
		SongIfcImpl songs = new SongIfcImpl(app, "audio_new");
		Song song = new Song();
		song.setLocalId("9");
		song.setName("雨声");
		song.setType(2);
		song.setUrl("http://127.0.0.1/hypnotist/rain.mp3");
		song.setStatus(3);
		songs.insert(song);
		// The insert fills the bundled table by position: a scanned file's place (url) lands in path.
		SQLiteDatabase bundled = SQLiteDatabase.openDatabase(app.getDatabasePath("Audio4.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		assertEquals(song.getUrl(), DatabaseUtils.stringForQuery(bundled, "SELECT path FROM audio_new WHERE localId = '9'", null));
		bundled.close();
		List<Song> local = songs.findSongByType(2);
		assertEquals(1, local.size());
		assertEquals("雨声", local.get(0).getName());
		assertTrue(songs.findLocalMusicExist(song, "2"));
		assertFalse(songs.findLocalMusicExist(song, "1"));
		songs.deleteByLocalID("9");
		assertTrue(songs.findSongByType(2).isEmpty());
	}

	/** A custom mix saved as the mixing screen's save dialog does, with no sync row, is still listed. */
	@Test
	public void customMixWithoutSyncRowIsListed() {
		Application app = RuntimeEnvironment.getApplication();
		DBHelper db = new DBHelper(app);
		long mixId = db.saveNamedRecord("mix_custom", null, "Quiet", "cover.jpg");
		assertTrue(db.saveMixAudio("mix_audio_custom", null, (int) mixId, "3", 0.5f));
		db.close();

		List<MixEntity> mixes = new MixEntityQueryIfcImpl(app).findAllRecords();
		assertEquals("Quiet", mixes.get(0).getName());
	}
}
