/*
 * Checks that the night report screen moves sleep data between the local database and the server
 * replacement, in both directions. setUp starts the server before the reset, then logs in member 7
 * with key k. Each test inserts a night record through the local DAO, builds
 * MonitorResultReportActivity with that sleep id, and polls with await until the server or the
 * local detail table shows the result. Opened with wakeup true, the report must upload the record;
 * opened without it, a detail held only by the server must be written locally.
 */
package com.garberia.hypnotherapist.monitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.garberia.hypnotherapist.FreshState;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepAllIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepIfcImpl;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.family.SleepDetail;
import com.garberia.hypnotherapist.util.family.SleepRecord;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.AppServer;
import server.SleepOps;

/**
 * A night's record goes to the server replacement when its report opens after waking, and a night
 * only the server holds is read back into the report.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepSyncTest {

	private Application app;

	@Before
	public void setUp() throws Exception {
		// The server goes first: it picks the port that AppConstants reads when first loaded.
		AppServer.start();
		FreshState.reset();
		app = RuntimeEnvironment.getApplication();
		AppPreferences.setMemberId(app, 7);
		AppPreferences.setClientKey(app, "k");
	}

	/** Later tests start without this test's settings and databases. */
	@After
	public void tearDown() throws Exception {
		FreshState.reset();
	}

	/**
	 * Fails with "timed out" when the condition never holds: up to 600 rounds of a 25 ms sleep
	 * plus a 100 ms looper advance, about 15 s of real sleep.
	 */
	private static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	@Test
	public void wakeUpReportSendsTheNightToTheServer() throws Exception {
		SleepRecord record = new SleepRecord();
		record.setSleepId("20261212230000");
		record.setMemberId(7);
		record.setRemark("");
		record.setStartDate("2026-12-12 23:00:00");
		record.setEndDate("2026-12-13 07:00:00");
		// The record goes into the local database first, since the report is opened by its sleep
		// id.
		new MendaleSleepAllIfcImpl(app).insertSleep(record);

		Intent report = new Intent(app, MonitorResultReportActivity.class)
				.putExtra("result", "20261212230000").putExtra("wakeup", true);
		// Building and setting up the report is all that happens here; nothing is clicked before
		// the upload is awaited.
		Robolectric.buildActivity(MonitorResultReportActivity.class, report).setup();

		await(() -> SleepOps.member("7").sleeps.containsKey("20261212230000"));
	}

	@Test
	public void nightOnlyOnTheServerIsReadBack() throws Exception {
		SleepRecord record = new SleepRecord();
		record.setSleepId("20261211230000");
		record.setMemberId(7);
		record.setRemark("");
		record.setStartDate("2026-12-11 23:00:00");
		record.setEndDate("2026-12-12 07:00:00");
		new MendaleSleepAllIfcImpl(app).insertSleep(record);
		// Only the server holds this detail, tied to the local record through its sleep_id.
		SleepOps.member("7").details.put("d1", new JSONObject().put("sleep_id", "20261211230000")
				.put("sleep_detail_id", "d1").put("_stamp", 1L).put("sleep_quality", 12.5).put("sample_count", 40)
				.put("act_count", 3).put("turn_count", 1).put("record_date", "2026-12-11 23:30:00")
				.put("is_deleted", false));

		Intent report = new Intent(app, MonitorResultReportActivity.class).putExtra("result", "20261211230000");
		Robolectric.buildActivity(MonitorResultReportActivity.class, report).setup();

		// Waiting for exactly one local detail for member 7 also shows the detail was not stored
		// twice.
		await(() -> new MendaleSleepIfcImpl(app).findHistoryByName("20261211230000", 7).size() == 1);
		SleepDetail detail = new MendaleSleepIfcImpl(app).findHistoryByName("20261211230000", 7).get(0);
		// The server's quality of 12.5 must survive the round trip as a float, within 0.01.
		assertEquals(12.5f, detail.getSleepQuality(), 0.01f);
	}
}
