package com.garberia.hypnotherapist.monitoring;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.garberia.hypnotherapist.FreshState;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepAllIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepIfcImpl;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.family.SleepDetail;
import com.garberia.hypnotherapist.util.family.SleepRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The result report of a night, and another night picked from its calendar.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultReportTest {

	@Before
	public void setUp() throws Exception {
		FreshState.reset();
	}

	/** Later tests start without this test's settings and databases. */
	@After
	public void tearDown() throws Exception {
		FreshState.reset();
	}


	private static void night(Application app, String id, String start, String end) {
		SleepRecord record = new SleepRecord();
		record.setSleepId(id);
		record.setMemberId(7);
		record.setRemark("");
		record.setStartDate(start);
		record.setEndDate(end);
		new MendaleSleepAllIfcImpl(app).insertSleep(record);
		for (int i = 0; i < 12; i++) {
			SleepDetail detail = new SleepDetail();
			detail.setMemberId(7);
			detail.setSleepId(id);
			detail.setSampleCount(40);
			detail.setSleepDetailId(id + "-" + i);
			detail.setSleepQuality(i % 4 == 0 ? 30f : 2f);
			new MendaleSleepIfcImpl(app).insertHistory(detail);
		}
	}

	@Test
	public void calendarPickShowsThatNight() {
		Application app = RuntimeEnvironment.getApplication();
		AppPreferences.setMemberId(app, 7);
		night(app, "20261210230000", "2026-12-10 23:00:00", "2026-12-11 06:50:00");
		night(app, "20261212230000", "2026-12-12 23:00:00", "2026-12-13 07:00:00");

		Intent open = new Intent(app, MonitorResultReportActivity.class).putExtra("result", "20261210230000");
		MonitorResultReportActivity report = Robolectric.buildActivity(MonitorResultReportActivity.class, open)
				.setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("20261210230000", report.sleepId);

		report.findViewById(R.id.activity_monitor_result_report_calendar).performClick();
		Intent calendar = shadowOf(report).getNextStartedActivity();
		assertEquals(MonitorCalendarSelectActivity.class.getName(), calendar.getComponent().getClassName());
		assertEquals("2026-12", calendar.getStringExtra("month"));

		shadowOf(report).receiveResult(calendar, Activity.RESULT_OK,
				new Intent().putExtra("CalendarResult", "2026-12-12"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("20261212230000", report.sleepId);
	}
}
