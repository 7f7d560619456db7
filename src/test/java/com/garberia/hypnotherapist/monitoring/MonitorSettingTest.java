/*
 * Drives the monitor settings screens and the SensorService alarm, with app state reset around
 * each test. One test flips the remark switch, opens the vibrate screen from the captured intent
 * and picks vibrate-only. It then creates the service, sends the alarm broadcast and checks the
 * shadow vibrator and a started activity. The other stores sound type 5 and sound id 4 before the
 * broadcast and checks which playback path AlarmCalculator took.
 */
package com.garberia.hypnotherapist.monitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;

import com.garberia.hypnotherapist.FreshState;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.alarm.AlarmCalculator;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.service.SensorService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Monitor settings: the switches and the alarm's vibrate mode are saved, and the monitor service
 * rings by vibration only when that mode is chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorSettingTest {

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
	public void vibrateOnlyIsSavedAndTheAlarmVibratesWithoutSound() {
		Application app = RuntimeEnvironment.getApplication();
		// Starting from false makes the single click prove the switch turns the setting on.
		AppPreferences.setRemark(app, false);
		MonitorSettingActivity setting = Robolectric.buildActivity(MonitorSettingActivity.class).setup().get();
		setting.findViewById(R.id.monitor_setting_remark_switch).performClick();
		assertTrue(AppPreferences.isRemark(app));

		setting.findViewById(R.id.monitor_setting_vibrate).performClick();
		Intent open = shadowOf(setting).getNextStartedActivity();
		assertEquals(MonitorSettingVibrateActivity.class.getName(), open.getComponent().getClassName());
		MonitorSettingVibrateActivity vibrate = Robolectric.buildActivity(MonitorSettingVibrateActivity.class, open)
				.setup().get();
		vibrate.findViewById(R.id.monitor_vibrate_relative_only).performClick();
		// Picking vibrate-only must store 2 in the sleep-vibrate preference.
		assertEquals(2, AppPreferences.getSleepVibrate(app));

		// The service is created before the alarm broadcast is sent, and the 2 s looper advance
		// lets the alarm's posted work run.
		Robolectric.buildService(SensorService.class).create();
		app.sendBroadcast(new Intent("com.garberia.hypnotherapist.callAlarmReceiver"));
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
		Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
		assertTrue(shadowOf(vibrator).isVibrating());
		// Some activity must have been started on the application when the alarm went off.
		assertFalse(shadowOf(app).getNextStartedActivity() == null);
	}

	@Test
	public void theAlarmRingsTheChosenBundledTune() {
		Application app = RuntimeEnvironment.getApplication();
		// Robolectric's MediaPlayer needs media info for a data source; every source here gets 60
		// s and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		AppPreferences.setSleepVibrate(app, 3);
		AppPreferences.setAlarmSoundType(app, 5);
		AppPreferences.setAlarmSoundID(app, 4);
		Robolectric.buildService(SensorService.class).create();
		app.sendBroadcast(new Intent("com.garberia.hypnotherapist.callAlarmReceiver"));
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
		// 0: the tune from the app's assets played; 1 would be the media-store fallback.
		assertEquals(0, AlarmCalculator.playType);
	}
}
