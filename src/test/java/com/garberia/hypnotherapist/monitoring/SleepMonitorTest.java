/*
 * Robolectric tests that drive the sleep-monitoring flow from screen to database. The monitor
 * screen stores the alarm and opens the lock screen, and the lock screen creates a night id and
 * starts the monitor service. The service is fed minute ticks and accelerometer events, then
 * writes per-minute detail rows and a night record that the DAOs read back. setUp resets shared
 * state, then stores member 7, the monitoring preferences and an accelerometer; tearDown resets
 * again. Other tests cover the service's listener cleanup and notification channel, the remark,
 * tag and wake-up mood screens, and how the two stage analyzers group samples into bars.
 */
package com.garberia.hypnotherapist.monitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garberia.hypnotherapist.FreshState;
import com.garberia.hypnotherapist.LockActivity_new;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepAllIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepIfcImpl;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.entity.Medix_Pub_Sync_SleepDetail;
import com.garberia.hypnotherapist.util.family.SleepDetail;
import com.garberia.hypnotherapist.util.family.SleepRecord;
import com.garberia.hypnotherapist.util.sensor.SleepAlgorithm;
import com.garberia.hypnotherapist.util.sensor.SleepCycleAnalyzer;
import com.garberia.hypnotherapist.util.service.SensorService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A night monitored with the phone: the monitor screen starts the lock screen, the monitor
 * service samples the accelerometer minute by minute, and the night is saved and read back.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepMonitorTest {

	/**
	 * The application every test uses for preferences, system services and the DAOs.
	 */
	private Application app;
	/**
	 * Registered in setUp; every test event must name this sensor so the service's listener for it
	 * receives the event.
	 */
	private Sensor accelerometer;

	@Before
	public void setUp() throws Exception {
		// Reset comes before any preference is written, so values left by earlier tests cannot
		// override the ones below.
		FreshState.reset();
		app = RuntimeEnvironment.getApplication();
		// Member 7 is the id every DAO query in these tests passes back.
		AppPreferences.setMemberId(app, 7);
		AppPreferences.setClientKey(app, "key");
		AppPreferences.setFirstOpenSleepMode(app, false);
		AppPreferences.setSleepMonitoring(app, true);
		AppPreferences.setSleepMonitorType(app, 1);
		// Added to the shadow SensorManager so the service finds an accelerometer to listen to.
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
	}

	/** Later tests start without this test's settings and databases. */
	@After
	public void tearDown() throws Exception {
		FreshState.reset();
	}

	@Test
	public void alarmModeAndStartOpenTheLockScreen() {
		// setup() runs create, start and resume, so the view lookups below find an inflated
		// layout.
		MonitorMainActivity_new main = Robolectric.buildActivity(MonitorMainActivity_new.class).setup().get();
		((RadioGroup) main.findViewById(R.id.monitor_main_new_mode_group)).check(R.id.monitor_main_new_mode_clock);
		// The time is passed as strings; the asserts below show it is stored as the integers 6 and
		// 45.
		main.updateAlarmTime("06", "45");
		main.findViewById(R.id.monitor_startsleep).performClick();

		assertTrue(AppPreferences.isAlarmOpen(app));
		assertEquals(6, AppPreferences.getHour(app));
		assertEquals(45, AppPreferences.getMinute(app));
		// Robolectric queues started intents instead of launching them, so the lock screen's
		// intent is read here.
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(LockActivity_new.class.getName(), next.getComponent().getClassName());
		// This extra is what makes the lock screen ask for remarks, as
		// lockScreenFromTheMonitorAsksForRemarks shows.
		assertTrue(next.getBooleanExtra("FromMonitor", false));
	}

	@Test
	public void phoneNightIsSavedWithItsStages() {
		// Building the lock screen assigns the night id and starts the service with the action
		// asserted below.
		LockActivity_new lock = Robolectric.buildActivity(LockActivity_new.class).setup().get();
		// Kept to query the saved record and minute rows after the service is destroyed.
		String night = AppPreferences.getSleepId(app);
		assertNotNull(night);
		assertEquals("com.garberia.hypnotherapist.sensor.MONITOR_SERVICE",
				shadowOf(lock).getNextStartedService().getAction());

		// Tags picked on the remark screen are kept as the night's remark.
		AppPreferences.setRemark(app, true);
		// The picked tags are joined with single spaces, giving the remark "coffee late" asserted
		// below.
		AppConstants.PLAYLIST = new ArrayList<String>(Arrays.asList("coffee", "late"));
		// Flags 0 and start id 1, as a first start of the service.
		ServiceController<SensorService> service = Robolectric.buildService(SensorService.class)
				.create().startCommand(0, 1);
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		// Eight simulated minutes: each tick broadcast is delivered by idling the main looper
		// before that minute's 40 readings arrive.
		for (int minute = 0; minute < 8; minute++) {
			app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
			shadowOf(Looper.getMainLooper()).idle();
			for (int i = 0; i < 40; i++) {
				// A still phone with a turn over every few readings in the restless minutes.
				float z = (minute % 3 == 0 && i % 4 == 0) ? 16f : 9.8f;
				shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
						.setSensor(accelerometer).setTimestamp(i)
						.setValues(new float[] { 0.1f, 0.2f, z }).build());
			}
		}
		// Destroying the service ends the night; the record and the last minute are saved here.
		service.destroy();

		SleepRecord record = new MendaleSleepAllIfcImpl(app).findSleepDetail(night, 7);
		assertNotNull(record);
		assertEquals("coffee late", record.getRemark());
		List<SleepDetail> details = new MendaleSleepIfcImpl(app).findHistoryByName(night, 7);
		// Only a lower bound is checked on the number of minute rows saved from the eight minutes.
		assertTrue(details.size() >= 4);
		SleepCycleAnalyzer stages = new SleepCycleAnalyzer();
		// The saved rows must be usable as input to the report's stage analyzer.
		stages.processSamples(details);
		assertTrue(stages.getSleepStates().length > 0);
	}

	/**
	 * The report's chart of a night with whole groups of five samples has a full last bar, also
	 * after a night that ended on a part group; the older phone analyzer counts the same way.
	 */
	@Test
	public void nightOfWholeGroupsAfterAPartGroupKeepsItsFullLastBar() {
		// Both analyzers are reused across the two nights, so the part group of the first must not
		// carry into the second.
		SleepCycleAnalyzer stages = new SleepCycleAnalyzer();
		SleepAlgorithm older = new SleepAlgorithm();
		// 127 samples make 25 whole groups of five plus a part group of 2; 130 make exactly 26
		// groups.
		for (int samples : new int[] { 127, 130 }) {
			List<SleepDetail> details = new ArrayList<SleepDetail>();
			List<Medix_Pub_Sync_SleepDetail> rows = new ArrayList<Medix_Pub_Sync_SleepDetail>();
			for (int i = 0; i < samples; i++) {
				SleepDetail detail = new SleepDetail();
				// Quality cycles through 2 to 8; samples 125 to 129 give 8, 2, 3, 4, 5, which sum
				// to 22.
				detail.setSleepQuality(i % 7 + 2f);
				detail.setSampleCount(40);
				detail.setRecordDate("2026-12-12 23:" + i);
				details.add(detail);
				// The same samples as rows for the older analyzer, with the date under its
				// created-date field.
				Medix_Pub_Sync_SleepDetail row = new Medix_Pub_Sync_SleepDetail();
				row.setSleepQuality(i % 7 + 2f);
				row.setSampleCount(40);
				row.setCreatedDate("2026-12-12 23:" + i);
				rows.add(row);
			}
			stages.processSamples(details);
			older.loadDate(rows);
		}
		// The last five samples (quality 8, 2, 3, 4, 5) fill the last bar.
		assertEquals(0, stages.getRemainder());
		// Bar 25 is the 26th and last bar, covering samples 125 to 129.
		assertEquals(22, stages.getSegmentSums()[25], 0.001);
		assertEquals(0, older.getSurplus());
		assertEquals(22, older.getSleepQualityAdd()[25], 0.001);
	}

	@Test
	public void lastMinuteOfAPhoneNightIsSavedForTheMember() {
		// Only the night id is needed here; building the lock screen creates it.
		Robolectric.buildActivity(LockActivity_new.class).setup();
		String night = AppPreferences.getSleepId(app);
		ServiceController<SensorService> service = Robolectric.buildService(SensorService.class)
				.create().startCommand(0, 1);
		// The first tick starts a minute's sampling; the night ends before the next tick saves it.
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		// Delivers the tick to the service's receiver before the night ends.
		shadowOf(Looper.getMainLooper()).idle();
		service.destroy();

		List<SleepDetail> details = new MendaleSleepIfcImpl(app).findHistoryByName(night, 7);
		// The minute begun by the only tick is saved when the service is destroyed.
		assertEquals(1, details.size());
		// No readings arrived during that minute, so its saved quality is 0.
		assertEquals(0f, details.get(0).getSleepQuality(), 0f);
	}

	@Test
	public void startingTheMonitorAgainLeavesNoSensorOnAfterTheNight() {
		// A second start command (start id 2) on the running service models pressing start again.
		ServiceController<SensorService> service = Robolectric.buildService(SensorService.class)
				.create().startCommand(0, 1).startCommand(0, 2);
		service.destroy();

		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		// Any listener still registered after destroy would keep the sensor on.
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
	}

	@Test
	public void monitorNotificationIsPostedOnItsChannel() {
		// Only create() runs, so the foreground notification must already be posted from onCreate.
		SensorService service = Robolectric.buildService(SensorService.class).create().get();

		Notification shown = shadowOf(service).getLastForegroundNotification();
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertNotNull(shown.getChannelId());
		// A channel id alone is not enough; the channel must also exist in the
		// NotificationManager.
		assertNotNull(notifications.getNotificationChannel(shown.getChannelId()));
	}

	@Test
	public void lockScreenFromTheMonitorAsksForRemarks() {
		AppPreferences.setChargeTipsVisible(app, false);
		AppPreferences.setRemark(app, true);
		Intent fromMonitor = new Intent(app, LockActivity_new.class).putExtra("FromMonitor", true);
		LockActivity_new lock = Robolectric.buildActivity(LockActivity_new.class, fromMonitor).setup().get();
		// Advances the main looper clock by one second so delayed work posted by the lock screen
		// runs before the intents are read.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

		shadowOf(lock).getNextStartedService();
		Intent remarks = shadowOf(lock).getNextStartedActivity();
		assertEquals(MonitorRemarkActivity.class.getName(), remarks.getComponent().getClassName());

		// Leaving the remark screen without picking a tag leaves no remark for the night.
		MonitorRemarkActivity remark = Robolectric.buildActivity(MonitorRemarkActivity.class, remarks).setup().get();
		// Finishing with no tag picked must close the screen and leave PLAYLIST null.
		remark.findViewById(R.id.popup_remark_image_finish).performClick();
		assertTrue(remark.isFinishing());
		assertEquals(null, AppConstants.PLAYLIST);
	}

	@Test
	public void remarkToggleShowsWhetherRemarksAreOn() {
		AppPreferences.setRemark(app, true);
		// Remarks are switched on first, so the toggle must start in its on image.
		MonitorRemarkActivity remark = Robolectric.buildActivity(MonitorRemarkActivity.class).setup().get();
		// The list's rows carry the same id, so the toggle is taken from the layout under the list.
		ViewGroup below = (ViewGroup) ((ViewGroup) remark.tagFragment.getView()).getChildAt(1);
		// Searching only the lower layout avoids matching a list row that carries the same id.
		ImageView toggle = (ImageView) below.findViewById(R.id.fragment_remark_switch);
		// getCreatedFromResId reports which drawable resource the image was loaded from.
		assertEquals(R.drawable.toggle_sleepmode_on, shadowOf(toggle.getDrawable()).getCreatedFromResId());
		toggle.performClick();
		assertFalse(AppPreferences.isRemark(app));
		assertEquals(R.drawable.toggle_sleepmode_off, shadowOf(toggle.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void wakeUpMoodIsSavedWithTheNight() {
		SleepRecord record = new SleepRecord();
		// The id is the start time's digits, the same value set as CURRENT_TITLE below so the mood
		// screen finds this night.
		record.setSleepId("20261212230000");
		record.setMemberId(7);
		record.setRemark("");
		record.setStartDate("2026-12-12 23:00:00");
		record.setEndDate("2026-12-13 07:00:00");
		new MendaleSleepAllIfcImpl(app).insertSleep(record);
		AppConstants.CURRENT_TITLE = "20261212230000";

		MonitorWakeUpMoodActivity mood = Robolectric.buildActivity(MonitorWakeUpMoodActivity.class).setup().get();
		// The "good" option is stored as wake-up state 1.
		mood.findViewById(R.id.activity_monitor_wakeup_linear_good).performClick();

		assertTrue(mood.isFinishing());
		assertEquals(1, new MendaleSleepAllIfcImpl(app).findSleepDetail("20261212230000", 7).getWakeupState());
	}

	@Test
	public void remarkScreenKeepsPickedRemarksWhenFocusComesBack() {
		// The screen is given window focus, as when it first appears on screen.
		SleepRemarkActivity remarks = Robolectric.buildActivity(SleepRemarkActivity.class).setup()
				.windowFocusChanged(true).get();
		ListView list = (ListView) remarks.findViewById(R.id.sleepremark_list);
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
		// Losing and regaining focus must not reset the picked row back to the default.
		remarks.onWindowFocusChanged(false);
		remarks.onWindowFocusChanged(true);
		// remarkSelections is indexed by list position.
		assertTrue(AppConstants.remarkSelections.get(1));
		assertFalse(AppConstants.remarkSelections.get(0));
	}

	@Test
	public void remarkScreenChecksTheTappedRemark() {
		SleepRemarkActivity remarks = Robolectric.buildActivity(SleepRemarkActivity.class).setup()
				.windowFocusChanged(true).get();
		ListView list = (ListView) remarks.findViewById(R.id.sleepremark_list);
		// One row per string in the remark array.
		assertEquals(app.getResources().getStringArray(R.array.sleepremark_listitem).length, list.getCount());

		// The first remark is picked by default; tapping another one picks it instead.
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 0);
		assertTrue(AppConstants.remarkSelections.get(2));
		assertFalse(AppConstants.remarkSelections.get(0));
		// A freshly built row must show the selected background for the tapped remark.
		View row = list.getAdapter().getView(2, null, list);
		assertEquals(R.drawable.btn_sleepremark_selected_normal,
				shadowOf(row.findViewById(R.id.sleepremark_item_image).getBackground()).getCreatedFromResId());
	}

	@Test
	public void remarkRowReusedWhileScrollingShowsItsNewRemark() {
		// No focus change here; only the adapter's view recycling is exercised.
		SleepRemarkActivity remarks = Robolectric.buildActivity(SleepRemarkActivity.class).setup().get();
		ListView list = (ListView) remarks.findViewById(R.id.sleepremark_list);
		String[] items = app.getResources().getStringArray(R.array.sleepremark_listitem);
		// Scrolling hands the first remark's row back to the list for the fourth remark.
		View row = list.getAdapter().getView(0, null, list);
		// Passing row 0's view as the convertView imitates recycling; its text must be rebound to
		// the fourth remark.
		row = list.getAdapter().getView(3, row, list);
		assertEquals(items[3], ((TextView) row.findViewById(R.id.sleepremark_item_text)).getText().toString());
	}
}
