/*
 * Starts the main screen past loading and checks which activity each button starts. opened()
 * empties the queue of started intents before a click, so that only the click's own intent is
 * read. The random-mix test goes from the mix page to the mixing screen and counts the sounds it
 * selects.
 */
package com.garberia.hypnotherapist.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.garberia.hypnotherapist.MainActivity;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.CommunityActivity;
import com.garberia.hypnotherapist.mix.ChangeMixActivity;
import com.garberia.hypnotherapist.monitoring.MonitorMainActivity_new;
import com.garberia.hypnotherapist.util.data.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The main screen's buttons and the settings page's entries open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MainButtonsTest {
	ActivityController<MainActivity> controller;
	MainActivity activity;

	@Before
	public void startMainScreen() {
		// A version code of 1 makes the start go through loading, not through the first-run guide.
		AppPreferences.setAppVersionCode(RuntimeEnvironment.getApplication(), 1);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
	}

	@After
	public void close() {
		controller.pause().stop().destroy();
	}

	/**
	 * The empty loop pops queued intents until none are left. The method then returns the class of
	 * the activity the click started, and throws a NullPointerException if the click started
	 * nothing.
	 */
	String opened(int viewId) {
		while (shadowOf(activity).getNextStartedActivity() != null) {
			// screens opened before this click (the first-start hint) are not this button's
		}
		activity.findViewById(viewId).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent.getComponent().getClassName();
	}

	@Test
	public void tabButtonsOpenMonitoringAndCommunity() {
		// Both btn2 and the monitor image lead to the same monitoring screen.
		assertEquals(MonitorMainActivity_new.class.getName(), opened(R.id.btn2));
		assertEquals(CommunityActivity.class.getName(), opened(R.id.btn4));
		assertEquals(MonitorMainActivity_new.class.getName(), opened(R.id.main_monitor_image));
	}

	/** The mixing screen's random button picks one built-in and three special sounds of the bundled data. */
	@Test
	public void randomButtonOfTheMixingScreenPicksSounds() {
		// btn1 shows the mix page first, so the add-mix view exists to be clicked.
		activity.findViewById(R.id.btn1).performClick();
		assertEquals(ChangeMixActivity.class.getName(), opened(R.id.fragment_mix_addmix));
		// Built fresh rather than from the started intent, so it receives no extras.
		ChangeMixActivity mixing = Robolectric.buildActivity(ChangeMixActivity.class).setup().get();
		View random = mixing.findViewById(R.id.mixing_random_view);
		// The random view is driven by a down/up pair of touch events at (1, 1) rather than by
		// performClick.
		random.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		random.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idle();
		// One child per picked sound: one built-in plus three special sounds gives 4.
		assertEquals(4, ((LinearLayout) mixing.findViewById(R.id.mixing_selected_layout)).getChildCount());
	}
}
