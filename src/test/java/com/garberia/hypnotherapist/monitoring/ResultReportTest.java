/*
 * Robolectric tests that insert nights straight into the app's databases, open the night screens
 * and assert on their text, state and the started intents. setUp starts the test server and clears
 * its members before FreshState resets the app, then signs in member 7 with key "k", the member
 * that every helper and server lookup uses. Time moves in two ways: idle() advances the main
 * looper's clock, while await() and synced() also sleep on the wall clock so server and sync
 * threads can progress. Tests that cause an upload end with synced() so that upload finishes
 * before the next setUp clears the server.
 */
package com.garberia.hypnotherapist.monitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.hypnotherapist.FreshState;
import com.garberia.hypnotherapist.LockActivity_new;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.login.LoginActivity;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepAllIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepIfcImpl;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.family.SleepDetail;
import com.garberia.hypnotherapist.util.family.SleepRecord;
import com.garberia.hypnotherapist.util.omeview.SharePopupWindow;
import com.garberia.hypnotherapist.util.service.SensorService;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import server.AccountOps;
import server.AppServer;
import server.SleepOps;

/**
 * The result report of a night: a night monitored to the wake-up mood, another night picked from
 * its calendar, deleting a night, and a mattress night with its snores.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultReportTest {
	/**
	 * Shared by every test and by the helpers; the stored start and end dates use this layout, and
	 * the tests reparse and reformat dates with it to check that layout.
	 */
	private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
	/**
	 * Set in each setUp, so helpers and tests read the same application instance.
	 */
	private Application app;
	/** Milliseconds of sound the microphone has given. */
	private volatile long heard;

	@Before
	public void setUp() throws Exception {
		// The server goes first: it picks the port that AppConstants reads when first loaded.
		AppServer.start();
		// Without this, a night synced by an earlier test would still be on the server and let
		// synced() return at once.
		SleepOps.members.clear();
		FreshState.reset();
		app = RuntimeEnvironment.getApplication();
		// Member 7 matches the member id on every inserted record and the server key "7" that
		// synced() and the deletion wait look up.
		AppPreferences.setMemberId(app, 7);
		AppPreferences.setClientKey(app, "k");
	}

	/** Later tests start without this test's settings and databases. */
	@After
	public void tearDown() throws Exception {
		FreshState.reset();
	}

	/** A phone night, a row every two minutes: awake at both ends, deep and light stretches between. */
	private void night(String id, long start, int minutes, String end) {
		// Builds the night's summary record; setEndDate takes the end string unchanged, so it need
		// not agree with the number of minutes of rows.
		SleepRecord record = new SleepRecord();
		record.setSleepId(id);
		record.setMemberId(7);
		record.setRemark("");
		// synced() waits for a sleep_score above 0 on the server, so this -1 can't end that wait;
		// only a positive score replacing it can.
		record.setSleepScore(-1);
		// Phone nights use 1; the mattress test asserts 4 on the night it records.
		record.setSourceType(1);
		record.setStartDate(TIME.format(start));
		record.setEndDate(end);
		new MendaleSleepAllIfcImpl(app).insertSleep(record);
		List<SleepDetail> rows = new ArrayList<SleepDetail>();
		// One row per even minute, so 450 minutes give 225 rows, at i = 0, 2, …, 448, each stamped
		// i minutes after start.
		for (int i = 0; i < minutes; i += 2) {
			SleepDetail detail = new SleepDetail();
			detail.setMemberId(7);
			detail.setSleepId(id);
			detail.setSampleCount(40);
			detail.setSleepDetailId(id + "-" + i);
			detail.setCreatedDate(TIME.format(start + i * 60000L));
			// With 450 minutes, i = 100 gives phase 10 and quality 1 + 100 % 3 = 2, i = 150 gives
			// phase 60 and 12 + 0 = 12, i = 170 gives phase 80 and 35, while i < 20 or i > 430
			// gives 60.
			int phase = i % 90;
			detail.setSleepQuality(i < 20 || i > minutes - 20 ? 60f : phase < 40 ? 1f + i % 3 : phase < 70 ? 12f + i % 5 : 35f);
			rows.add(detail);
		}
		// All rows go in as one list after the record is stored.
		new MendaleSleepIfcImpl(app).insertHistoryList(rows);
	}

	private void night(String id, String start, String end) throws Exception {
		// Always 450 minutes of rows from the start, whatever the end; for Q1 the end at 08:20
		// spans 560 minutes but rows stop after 450.
		night(id, TIME.parse(start).getTime(), 450, end);
	}

	private static String text(Activity screen, int id) {
		// The cast fails with ClassCastException if the id names a view that isn't a TextView.
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static void idle(int seconds) {
		// Runs every main-looper task that falls due within the given seconds of looper time,
		// without waiting in real time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private static void await(BooleanSupplier done) throws InterruptedException {
		// At most 600 rounds of 25 ms real sleep and one second of looper time, about 15 s of wall
		// clock and ten minutes of looper time.
		for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			idle(1);
		}
		// Checks once more after the loop, so a condition met on the last round still passes.
		assertTrue("timed out", done.getAsBoolean());
	}

	/**
	 * Waits until the server holds the night's figures, then past that sync's last second: the next
	 * sync sends the changes made after it.
	 */
	private static void synced(String id) throws InterruptedException {
		// Both parts are needed: the night may reach the server before its score does.
		await(() -> SleepOps.member("7").sleeps.containsKey(id)
				&& SleepOps.member("7").sleeps.get(id).optInt("sleep_score") > 0);
		// Real time, not looper time, so the wall clock has moved into a later second.
		Thread.sleep(1100);
		idle(1);
	}

	@Test
	public void monitoredNightShowsItsDateTimesAndQuality() throws Exception {
		// Starts the night 450 minutes ago, so its rows end about now.
		long start = System.currentTimeMillis() - 450 * 60000L;
		// The end starts equal to the start; the end read back after unlocking is what the
		// report's end time is checked against.
		night("N1", start, 450, TIME.format(start));
		// Names N1 as the night in progress, the one the lock screen ends.
		AppConstants.CURRENT_TITLE = "N1";
		// With this true the lock screen opens the mood screen; the mattress test sets it false
		// and gets the report straight away.
		AppPreferences.setWakeup(app, true);

		// Holding the unlock button ends the night and asks for the wake-up mood.
		LockActivity_new lock = Robolectric.buildActivity(LockActivity_new.class).setup().get();
		// A single ACTION_DOWN with no UP keeps the button pressed while idle(4) lets four seconds
		// of looper time pass.
		long now = SystemClock.uptimeMillis();
		lock.findViewById(R.id.activity_monitor_lock_unlock_button).dispatchTouchEvent(
				MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		idle(4);
		Intent moodIntent = shadowOf(lock).getNextStartedActivity();
		assertEquals(MonitorWakeUpMoodActivity.class.getName(), moodIntent.getComponent().getClassName());
		Robolectric.buildActivity(MonitorWakeUpMoodActivity.class, moodIntent).setup().get()
				.findViewById(R.id.activity_monitor_wakeup_linear_soso).performClick();
		// The mood result is handed back by hand, as Robolectric doesn't pass results between
		// activities built on their own.
		shadowOf(lock).receiveResult(moodIntent, Activity.RESULT_CANCELED, null);
		idle(2);

		String end = new MendaleSleepAllIfcImpl(app).findSleepDetail("N1", 7).getEndDate();
		// Reformatting the parsed end gives the same string only if it is exactly in the TIME
		// layout, such as "2026-12-13 06:30:00".
		assertEquals(TIME.format(TIME.parse(end)), end);
		Intent reportIntent = shadowOf(lock).getNextStartedActivity();
		MonitorResultReportActivity report = Robolectric.buildActivity(MonitorResultReportActivity.class, reportIntent)
				.setup().get();
		idle(1);
		report.findViewById(R.id.activity_monitor_result_report_change).performClick();
		idle(1);

		assertEquals(new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(start),
				text(report, R.id.activity_monitor_result_report_date_text));
		// Characters 11 to 16 of a TIME string are HH:mm, so "2026-12-10 23:00:00" gives "23:00".
		assertEquals(TIME.format(start).substring(11, 16), text(report, R.id.activity_monitor_result_report_start_time));
		assertEquals(end.substring(11, 16), text(report, R.id.activity_monitor_result_report_end_time));
		int quality = Integer.parseInt(text(report, R.id.activity_monitor_result_report_ring_sleepquility));
		assertTrue("quality " + quality, quality > 0);
		// The ring's number must equal the quality stored on the night's record.
		assertEquals(quality, new MendaleSleepAllIfcImpl(app).findSleepDetail("N1", 7).getSleepQuality());
	}

	@Test
	public void calendarPickShowsThatNight() throws Exception {
		// Two nights in December and one in November, so the calendar has nights in two months.
		night("20261110230000", "2026-11-10 23:00:00", "2026-11-11 06:30:00");
		night("20261210230000", "2026-12-10 23:00:00", "2026-12-11 06:50:00");
		night("20261212230000", "2026-12-12 23:00:00", "2026-12-13 07:00:00");

		// The "result" extra picks which stored night the report opens on.
		Intent open = new Intent(app, MonitorResultReportActivity.class).putExtra("result", "20261210230000");
		MonitorResultReportActivity report = Robolectric.buildActivity(MonitorResultReportActivity.class, open)
				.setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("20261210230000", report.sleepId);

		report.findViewById(R.id.activity_monitor_result_report_calendar).performClick();
		Intent calendar = shadowOf(report).getNextStartedActivity();
		assertEquals(MonitorCalendarSelectActivity.class.getName(), calendar.getComponent().getClassName());
		// The month handed to the calendar comes from the report's night, 2026-12-10.
		assertEquals("2026-12", calendar.getStringExtra("month"));

		// The calendar opens on the report's month, where the 12th has a night to tap.
		MonitorCalendarSelectActivity picker = Robolectric.buildActivity(MonitorCalendarSelectActivity.class, calendar)
				.setup().windowFocusChanged(true).get();
		shadowOf(Looper.getMainLooper()).idle();
		// Three pages with index 2 selected put the report's month on the last page, the one whose
		// grid is searched.
		assertEquals(3, picker.fragments.size());
		assertEquals(2, picker.selectedIndex);
		GridView days = (GridView) picker.fragments.get(2).getView().findViewById(R.id.fragment_calendar_select_girdview);
		for (int i = 0; i < days.getAdapter().getCount(); i++) {
			// A fresh cell is built from the adapter for each position; clicking passes that cell
			// and its position to the grid's item click.
			View cell = days.getAdapter().getView(i, null, days);
			if ("12".equals(((TextView) cell.findViewById(R.id.item_calendar_select_text)).getText().toString())) {
				days.performItemClick(cell, i, 0);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

		// The picker's result intent is passed to the report by hand, as Robolectric doesn't link
		// the two activities.
		shadowOf(report).receiveResult(calendar, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
		// The report now shows the night of the 12th instead of the 10th.
		assertEquals("20261212230000", report.sleepId);
		assertEquals("2026年12月12日", text(report, R.id.activity_monitor_result_report_date_text));
	}

	/** The calendar turned to the side keeps its month, and a night tapped there is picked. */
	@Test
	public void calendarKeepsItsMonthWhenRecreated() throws Exception {
		night("20260305230000", "2026-03-05 23:00:00", "2026-03-06 06:30:00");
		ActivityController<MonitorCalendarSelectActivity> calendar = Robolectric.buildActivity(MonitorCalendarSelectActivity.class,
				new Intent(app, MonitorCalendarSelectActivity.class).putExtra("month", "2026-03")).setup();
		// recreate() destroys and rebuilds the activity, so get() below returns the new instance
		// and not the one setup() made.
		calendar.recreate().windowFocusChanged(true);
		shadowOf(Looper.getMainLooper()).idle();
		MonitorCalendarSelectActivity picker = calendar.get();
		ViewGroup pages = (ViewGroup) picker.findViewById(R.id.activity_monitor_calendar_viewpager);
		// Every page in the pager is searched, so the tap lands on whichever page shows March
		// after the rebuild.
		for (int page = 0; page < pages.getChildCount(); page++) {
			GridView days = (GridView) pages.getChildAt(page).findViewById(R.id.fragment_calendar_select_girdview);
			for (int i = 7; i < days.getAdapter().getCount(); i++) {
				View cell = days.getAdapter().getView(i, null, days);
				if ("5".equals(((TextView) cell.findViewById(R.id.item_calendar_select_text)).getText().toString())) {
					days.performItemClick(cell, i, 0);
				}
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		// The picked day comes back as yyyy-MM-dd under "CalendarResult".
		assertEquals("2026-03-05", shadowOf(picker).getResultIntent().getStringExtra("CalendarResult"));
	}

	/** The ring of the night stays drawn when the report is drawn again. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void reportRingStaysDrawnOnRedraw() throws Exception {
		night("R1", "2026-12-12 23:00:00", "2026-12-13 06:30:00");
		MonitorResultReportActivity report = Robolectric.buildActivity(MonitorResultReportActivity.class,
				new Intent(app, MonitorResultReportActivity.class).putExtra("result", "R1")).setup().get();
		idle(1);
		View ring = report.findViewById(R.id.activity_monitor_result_report_ring);
		// The view is measured and laid out by hand at 480 × 600 so it has a size to draw at.
		ring.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
		ring.layout(0, 0, 480, 600);
		Bitmap picture = Bitmap.createBitmap(480, 600, Bitmap.Config.ARGB_8888);
		ring.draw(new Canvas(picture));
		// Erasing to 0 makes every pixel transparent, so the check below passes only if the second
		// draw paints again.
		picture.eraseColor(0);
		ring.draw(new Canvas(picture));
		// A new ARGB_8888 bitmap is all zero pixels, the same as the erased one before it was
		// redrawn.
		assertFalse(picture.sameAs(Bitmap.createBitmap(480, 600, Bitmap.Config.ARGB_8888)));
		// Lets this night's upload finish before the next test clears the server.
		synced("R1");
	}

	/** Rows of the wake-up mood list reused while it scrolls show their own mood. */
	@Test
	public void wakeUpMoodRowsShowTheirOwnMood() {
		WakeUpMoodActivity mood = Robolectric.buildActivity(WakeUpMoodActivity.class,
				new Intent(app, WakeUpMoodActivity.class)).setup().get();
		ListView list = (ListView) mood.findViewById(R.id.wakeupmood_listview);
		// Row 0's view is passed as the reused view for position 3, so the row shows the right
		// mood only if getView sets its text again.
		View row = list.getAdapter().getView(3, list.getAdapter().getView(0, null, list), list);
		assertEquals(app.getResources().getStringArray(R.array.wakeupmood_listitem)[3],
				((TextView) row.findViewById(R.id.listitem_style5_text)).getText().toString());
	}

	@Test
	public void deletingTheOldestNightShowsTheOther() throws Exception {
		night("20261210230000", "2026-12-10 23:00:00", "2026-12-11 06:50:00");
		night("20261212230000", "2026-12-12 23:00:00", "2026-12-13 07:00:00");
		// Each night's figures are stored and synced when its report is first shown: the newer
		// night, then the older one through the left arrow.
		Intent open = new Intent(app, MonitorResultReportActivity.class).putExtra("result", "20261212230000");
		MonitorResultReportActivity report = Robolectric.buildActivity(MonitorResultReportActivity.class, open)
				.setup().get();
		synced("20261212230000");
		// The left arrow moves the report from the newer night to the older one.
		report.findViewById(R.id.activity_monitor_result_report_date_left).performClick();
		idle(1);
		assertEquals("20261210230000", report.sleepId);
		synced("20261210230000");

		// Opens the delete confirmation; its positive button confirms.
		report.findViewById(R.id.title_ib_right).performClick();
		((Button) ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton)).performClick();
		// The deletion is synced, and the sync's answer refreshes the date list.
		await(() -> SleepOps.member("7").sleeps.get("20261210230000").optBoolean("is_deleted"));
		// Real and looper time together let the reply to the deletion sync be handled before the
		// checks.
		Thread.sleep(300);
		idle(2);

		// A deleted night comes back as a record whose sleep id is null, not as a null record.
		assertNull(new MendaleSleepAllIfcImpl(app).findSleepDetail("20261210230000", 7).getSleepId());
		assertEquals("20261212230000", report.sleepId);
		// Only the newer night is left, so it sits at index 0 of the date list.
		assertEquals(0, report.dateIndex);
		assertEquals("2026年12月12日", text(report, R.id.activity_monitor_result_report_date_text));
	}

	/** The report shared to QQ goes out with the link the server gives for that night's report. */
	@Test
	public void reportSharedToQqGoesOutWithItsLink() throws Exception {
		night("S1", "2026-12-12 23:00:00", "2026-12-13 07:00:00");
		Intent open = new Intent(app, MonitorResultReportActivity.class).putExtra("result", "S1");
		MonitorResultReportActivity report = Robolectric.buildActivity(MonitorResultReportActivity.class, open)
				.setup().get();
		synced("S1");
		List<UMSocialService.Post> received = UMServiceFactory.getUMSocialService("com.umeng.share").getReceived();
		// Only posts made after this count are checked, as the list may already hold entries.
		int before = received.size();
		report.findViewById(R.id.title_ib_right4).performClick();
		SharePopupWindow.getInstance(report).getContentView().findViewById(R.id.share_qq).performClick();
		await(() -> received.size() > before);
		assertEquals(SHARE_MEDIA.QQ, received.get(before).platform);
		// The shared text must end with the report path carrying this night's id.
		assertTrue(received.get(before).text.endsWith("/sleep/report?id=S1"));
		assertTrue(!LoadingDialog.dialog.isShowing());
	}

	/** 390 of 560 minutes asleep, deep a good share of them: a quality of 69.6. */
	@Test
	public void qualityBetweenWholeNumbersGetsItsBand() throws Exception {
		night("Q1", "2026-12-12 23:00:00", "2026-12-13 08:20:00");

		Intent open = new Intent(app, MonitorResultReportActivity.class).putExtra("result", "Q1");
		MonitorResultReportActivity report = Robolectric.buildActivity(MonitorResultReportActivity.class, open)
				.setup().get();
		idle(1);

		// 69.6 shows as "69", so the ring drops the fraction instead of rounding.
		assertEquals("69", text(report, R.id.activity_monitor_result_report_ring_sleepquility));
		assertEquals("平平淡淡", text(report, R.id.activity_monitor_result_report_ring_evaluate));
		// The report's upload of the night ends before the next test clears the server.
		synced("Q1");
	}

	/**
	 * A member with the mattress and snore monitor activated logs in and sleeps on the mattress:
	 * 130 s of snoring (1.2 s of amplitude 3000 in every 4 s) with 6 s turns over at 30 s and 60 s,
	 * then quiet, heard in reads of 400 ms. Instrumenting the snore package puts its clock on the
	 * microphone's.
	 */
	@Test
	@Config(instrumentedPackages = "com.garberia.hypnotherapist.util.snore")
	public void mattressNightKeepsItsSnoresAndTurnsAndItsReportOpens() throws Exception {
		// The member goes straight into the server's account map, keyed by account, with both
		// monitors activated.
		AccountOps.Member member = new AccountOps.Member();
		member.id = 7;
		member.account = "13700000007";
		member.password = "snore7";
		member.clientKey = "k";
		member.activated.put("is_activate_mattress", true);
		member.activated.put("is_activate_snoring", true);
		AccountOps.members.put(member.account, member);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.login_username)).setText(member.account);
		((EditText) login.findViewById(R.id.login_psw)).setText(member.password);
		login.findViewById(R.id.login_button).performClick();
		// The login screen closes only once the server has answered the sign-in.
		await(login::isFinishing);
		// Type 4 matches the source type of 4 asserted on the stored night.
		AppPreferences.setSleepMonitorType(app, 4);
		// With no mood screen, the lock screen's next activity is the report itself, built below.
		AppPreferences.setWakeup(app, false);
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
				// Each turn window is 6000 ms, fifteen reads of 400 ms, all loud.
				boolean turn = heard >= 30000 && heard < 36000 || heard >= 60000 && heard < 66000;
				// Snoring is loud for the first three reads of each 4 s cycle: heard = 4400 gives
				// 400 < 1200, loud, while 5200 gives 1200, quiet.
				boolean loud = heard < 130000 && (heard % 4000 < 1200 || turn);
				Arrays.fill(buffer, offset, offset + size, (short) (loud ? 3000 : 100));
				heard += 400;
				// Moves the system clock 400 ms per read, the clock the instrumented snore package
				// reads, so the night's time advances only as the microphone is heard.
				ShadowSystemClock.advanceBy(Duration.ofMillis(400));
				return size;
			}
		});

		LockActivity_new lock = Robolectric.buildActivity(LockActivity_new.class).setup().get();
		String night = AppPreferences.getSleepId(app);
		// The service is started from the intent the lock screen sent, with flags 0 and start id
		// 1.
		ServiceController<SensorService> service = Robolectric.buildService(SensorService.class,
				shadowOf(lock).getNextStartedService()).create().startCommand(0, 1);
		// The night is stored at the first two-minute save. Only the microphone moves the clock.
		for (int i = 0; i < 3000 && !(heard > 140000 && night.equals(AppConstants.CURRENT_TITLE)); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		long now = SystemClock.uptimeMillis();
		lock.findViewById(R.id.activity_monitor_lock_unlock_button).dispatchTouchEvent(
				MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		idle(4);
		// The service is destroyed only after unlocking, so it is still running when the night is
		// ended.
		service.destroy();

		SleepRecord record = new MendaleSleepAllIfcImpl(app).findSleepDetail(night, 7);
		assertEquals(4, record.getSourceType());
		assertEquals(26, record.getSnoreCount());
		assertEquals(1, record.getSnoreTime());
		// Two turns, one for each 6 s loud window at 30 s and 60 s.
		assertEquals(2, record.getTurnCount());
		assertEquals(3, record.getActCount());
		assertEquals(15, record.getBreathRate());
		assertEquals(TIME.format(TIME.parse(record.getStartDate())), record.getStartDate());
		MonitorResultReportActivity report = Robolectric.buildActivity(MonitorResultReportActivity.class,
				shadowOf(lock).getNextStartedActivity()).setup().get();
		idle(1);
		assertEquals(night, report.sleepId);
		assertEquals(new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(TIME.parse(record.getStartDate())),
				text(report, R.id.activity_monitor_result_report_date_text));
		// The report shows the same two turns stored on the record.
		assertEquals("2", text(report, R.id.activity_monitor_result_report_turnaround_count));
	}
}
