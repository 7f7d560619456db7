/*
 * Checks the sleep-mode lock screen, with app state reset before and after the test. The test
 * stores an alarm of hour 7 and minute 5 and builds the lock activity. It then presses the unlock
 * button with a single ACTION_DOWN and no ACTION_UP and advances the main looper 4 s, so the hold
 * countdown runs on looper time alone. The screen must then be finishing, have set
 * isLongPressClose, and have started the main screen.
 */
package com.garberia.hypnotherapist.monitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.garberia.hypnotherapist.FreshState;
import com.garberia.hypnotherapist.LockActivity_new;
import com.garberia.hypnotherapist.MainActivity;
import com.garberia.hypnotherapist.R;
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
 * Sleep mode: the lock screen shows the alarm time, and holding the unlock button for the
 * countdown leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

	@Before
	public void setUp() throws Exception {
		FreshState.reset();
	}

	/** Later tests start without this test's settings and databases. */
	@After
	public void tearDown() throws Exception {
		FreshState.reset();
	}


	@Test
	public void lockScreenShowsAlarmAndHoldUnlocks() {
		Application app = RuntimeEnvironment.getApplication();
		AppPreferences.setAlarmOpen(app, true);
		AppPreferences.setAlarmClock(app, false);
		AppPreferences.setHour(app, 7);
		AppPreferences.setMinute(app, 5);
		LockActivity_new lock = Robolectric.buildActivity(LockActivity_new.class).setup().get();

		// Hour 7 and minute 5 are expected zero-padded as 07:05.
		assertEquals("07:05", ((TextView) lock.findViewById(R.id.alarm_time)).getText().toString());

		// MotionEvent times are uptime-based, so taking them from SystemClock keeps the press
		// consistent with the looper clock advanced next.
		long now = SystemClock.uptimeMillis();
		lock.findViewById(R.id.activity_monitor_lock_unlock_button).dispatchTouchEvent(
				MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// Four seconds of looper time has to cover the whole countdown, with the button never
		// released.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

		assertTrue(LockActivity_new.isLongPressClose);
		assertTrue(lock.isFinishing());
		assertEquals(MainActivity.class.getName(),
				shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
	}
}
