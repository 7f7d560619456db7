package com.garberia.hypnotherapist.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.garberia.hypnotherapist.GuideFragment;
import com.garberia.hypnotherapist.LoadingFragment;
import com.garberia.hypnotherapist.MainActivity;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.mix2.MainFragment;
import com.garberia.hypnotherapist.util.data.AppPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The app starts from the launcher: the guide on a first run, else loading, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	ActivityController<MainActivity> controller;

	@After
	public void close() {
		controller.pause().stop().destroy();
	}

	static android.support.v4.app.Fragment shown(MainActivity activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentmain);
	}

	/** The visible start button of the guide (the last page's). */
	static View startButton(View root) {
		if (root.getId() == R.id.view_guide_viewbutton && root.getVisibility() == View.VISIBLE) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = startButton(((ViewGroup) root).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	@Config(qualifiers = "zh-rCN")
	public void firstRunShowsGuideWhoseStartButtonLeadsToMainScreen() {
		AppPreferences.setAppVersionCode(RuntimeEnvironment.getApplication(), -1);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		assertTrue(shown(activity) instanceof GuideFragment);

		View start = startButton(activity.getWindow().getDecorView());
		assertNotNull(start);
		start.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shown(activity) instanceof LoadingFragment);
		assertEquals(1, AppPreferences.getAppVersionCode(activity));

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertTrue(MainFragment.getInstance().isVisible());
		assertNotNull(activity.findViewById(R.id.play_button));
	}

	@Test
	@Config(qualifiers = "zh-rCN")
	public void laterStartGoesThroughLoadingToMainScreen() {
		AppPreferences.setAppVersionCode(RuntimeEnvironment.getApplication(), 1);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		assertTrue(shown(activity) instanceof LoadingFragment);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertTrue(MainFragment.getInstance().isVisible());
	}
}
