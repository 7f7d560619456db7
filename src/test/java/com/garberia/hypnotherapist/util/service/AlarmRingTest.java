/*
 * Sets a member, a 7:00 alarm with vibration and monitoring off, then builds SensorService and
 * drives it with broadcasts and looper time. With the alarm open, creating the service schedules
 * alarmTime. The callAlarmReceiver broadcast makes the alarm loud, clears alarmTime and starts
 * LockActivity_new with StartAlarm. The nap button then silences it and starts napTimer, whose
 * countdown rings the alarm again after five minutes. With both the alarm and nap mode closed,
 * nothing is scheduled and a time tick does not ring.
 */
package com.garberia.hypnotherapist.util.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garberia.hypnotherapist.LockActivity_new;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.FreshState;
import com.garberia.hypnotherapist.util.data.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The wake-up alarm of a monitored night: the monitor service schedules it from the saved time,
 * rings it on the lock screen, and the lock screen's nap button stops it and counts the nap down
 * until it rings again.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmRingTest {

	private Application app;

	@Before
	public void setUp() throws Exception {
		// Resetting before the preferences are written keeps values from earlier tests out of
		// these settings.
		FreshState.reset();
		app = RuntimeEnvironment.getApplication();
		AppPreferences.setMemberId(app, 7);
		AppPreferences.setHour(app, 7);
		AppPreferences.setMinute(app, 0);
		AppPreferences.setSleepVibrate(app, 1);
		AppPreferences.setSleepMonitoring(app, false);
	}

	/** Later tests start without this test's settings and databases. */
	@After
	public void tearDown() throws Exception {
		FreshState.reset();
	}

	private void send(String action) {
		app.sendBroadcast(new Intent(action));
		// A broadcast reaches its receiver only when the main looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void alarmRingsOnTheLockScreenAndTheNapRingsItAgain() {
		AppPreferences.setAlarmOpen(app, true);
		SensorService service = Robolectric.buildService(SensorService.class).create().get();
		assertTrue(service.alarmTime > 0);

		// This broadcast fires the alarm at once instead of waiting for the scheduled 7:00.
		send("com.garberia.hypnotherapist.callAlarmReceiver");
		assertTrue(service.isAlarmLoud);
		assertEquals(0, service.alarmTime);
		Intent ring = shadowOf(app).getNextStartedActivity();
		assertEquals(LockActivity_new.class.getName(), ring.getComponent().getClassName());
		assertTrue(ring.getBooleanExtra("StartAlarm", false));

		LockActivity_new lock = Robolectric.buildActivity(LockActivity_new.class, ring).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		View nap = lock.findViewById(R.id.activity_monitor_lock_button_snap);
		assertEquals(View.VISIBLE, nap.getVisibility());
		nap.performClick();
		// Two seconds of looper time let the nap countdown tick past its start, so the display
		// shows slightly under five minutes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		assertFalse(service.isAlarmLoud);
		assertNotNull(service.napTimer);
		String left = ((TextView) lock.findViewById(R.id.alarm_time)).getText().toString();
		// The pattern accepts 04:50 through 04:59, so the exact tick the countdown has reached
		// does not matter.
		assertTrue(left, left.matches("04:5\\d"));

		// Five more minutes move past the end of the nap, so the alarm is loud again and the lock
		// screen is started a second time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
		assertTrue(service.isAlarmLoud);
		assertEquals(LockActivity_new.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void clearedAlarmIsNotScheduled() {
		AppPreferences.setAlarmOpen(app, false);
		AppPreferences.setNapModeOpen(app, false);
		SensorService service = Robolectric.buildService(SensorService.class).create().get();
		// alarmTime 0 means no alarm was scheduled from the saved 7:00.
		assertEquals(0, service.alarmTime);

		send(Intent.ACTION_TIME_TICK);
		assertFalse(service.isAlarmLoud);
	}
}
