package com.garberia.hypnotherapist.monitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.garberia.audiolibrary.OMEPlayer;
import com.garberia.hypnotherapist.FreshState;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.monitoring.phonetest.PhoneTestStepOne;
import com.garberia.hypnotherapist.monitoring.phonetest.PhoneTestStepTwo;
import com.garberia.hypnotherapist.monitoring.pillowtest.PillowTestStepThreeActivity;
import com.garberia.hypnotherapist.monitoring.pillowtest.PillowTestStepTwoActivity;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;
import com.garberia.hypnotherapist.util.receiver.HeadsetPlugReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The device tests: the phone test passes after three movements of the phone, and its finish
 * button closes its steps; the pillow test stays on its step without the pillow plugged in, and
 * with it plugged in but silent it ends on the retry step.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTestStepsTest {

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
	public void phoneTestPassesAfterThreeMovements() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		// The process starts on the first step (Android brings it back), so no screen has made the
		// ActivityStack yet when the step pushes itself.
		Field stack = ActivityStack.class.getDeclaredField("instance");
		stack.setAccessible(true);
		stack.set(null, null);

		PhoneTestStepOne one = Robolectric.buildActivity(PhoneTestStepOne.class).setup().get();
		one.findViewById(R.id.headpadtest_stepone_next).performClick();
		Intent next = shadowOf(one).getNextStartedActivity();
		assertEquals(PhoneTestStepTwo.class.getName(), next.getComponent().getClassName());
		PhoneTestStepTwo two = Robolectric.buildActivity(PhoneTestStepTwo.class, next).setup().get();

		for (int move = 0; move < 3; move++) {
			// The test counts a movement only 2 s (wall clock) after the previous one.
			Thread.sleep(2100);
			// The phone lies still, then is knocked once.
			for (int i = 0; i < 30; i++) {
				shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
						.setSensor(accelerometer).setTimestamp(i).setValues(new float[] { 0f, 0f, 9.8f }).build());
			}
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
					.setSensor(accelerometer).setTimestamp(99).setValues(new float[] { 6f, 6f, 30f }).build());
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Each movement fades the placement clip in over seconds, so half a second on it still plays.
		Thread.sleep(500);
		Field player = PhoneTestStepTwo.class.getDeclaredField("myPlayer");
		player.setAccessible(true);
		assertTrue(((OMEPlayer) player.get(two)).isPlaying());

		assertTrue(AppPreferences.isPhoneTestFinish(app));
		assertEquals(1, AppPreferences.getSleepMonitorType(app));
		assertEquals(View.VISIBLE, two.findViewById(R.id.headpadtest_stepthree_button).getVisibility());
		// Finishing closes the first step too.
		two.findViewById(R.id.headpadtest_stepthree_button).performClick();
		assertTrue(one.isFinishing());
	}

	@Test
	public void pillowTestNeedsThePillowAndEndsOnRetryWhenItStaysSilent() {
		Application app = RuntimeEnvironment.getApplication();
		AppConstants.IS_CHANGED = false;
		PillowTestStepTwoActivity two = Robolectric.buildActivity(PillowTestStepTwoActivity.class).setup().get();
		two.findViewById(R.id.headpadtest_steptwo_redo).performClick();
		assertNull(shadowOf(two).getNextStartedActivity());
		assertEquals(app.getString(R.string.headpadtest_steptwo_content), ShadowToast.getTextOfLatestToast());

		// The pillow's plug goes into the headset socket, which the main screen's receiver notes.
		app.registerReceiver(new HeadsetPlugReceiver(), new IntentFilter(Intent.ACTION_HEADSET_PLUG),
				Context.RECEIVER_EXPORTED);
		app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1).putExtra("microphone", 1));
		shadowOf(Looper.getMainLooper()).idle();
		two.findViewById(R.id.headpadtest_steptwo_redo).performClick();
		Intent next = shadowOf(two).getNextStartedActivity();
		assertEquals(PillowTestStepThreeActivity.class.getName(), next.getComponent().getClassName());

		PillowTestStepThreeActivity three = Robolectric.buildActivity(PillowTestStepThreeActivity.class, next)
				.setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		Button retry = (Button) three.findViewById(R.id.headpadtest_stepthree_button);
		assertEquals(app.getString(R.string.btn_retry), retry.getText().toString());
		assertFalse(AppPreferences.isPillowTestFinish(app));
		three.finish();
	}

	@Test
	public void placementClipPlaysOnThePhoneTestScreens() {
		Application app = RuntimeEnvironment.getApplication();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// The phone-position explanation plays the raw clip as it opens.
		SleepexplainActivity explain = Robolectric.buildActivity(SleepexplainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(explain.player.mediaPlayer.isPlaying());
		explain.finish();
		// The phone test's second step plays the same clip from the assets.
		OMEPlayer.initAudioEngine(app);
		OMEPlayer clip = OMEPlayer.Create("testplacement.mp3");
		clip.Play();
		assertTrue(clip.isPlaying());
	}
}
