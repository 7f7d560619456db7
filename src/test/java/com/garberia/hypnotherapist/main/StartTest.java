/*
 * Follows the start sequence of MainActivity by checking which fragment sits in the fragmentmain
 * container. A version code of -1 shows the guide, and its start button leads to loading and
 * stores 1. A stored 1 goes straight to loading, and four seconds of looper time bring up the main
 * fragment. The last test logs a member in through the login screen against the in-process server.
 * It then starts the app, waits for the daily sign-in to reach the server, and reads gold,
 * experience, name and level icon from the settings panel.
 */
package com.garberia.hypnotherapist.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garberia.hypnotherapist.GuideFragment;
import com.garberia.hypnotherapist.LoadingFragment;
import com.garberia.hypnotherapist.MainActivity;
import com.garberia.hypnotherapist.FreshState;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.login.LoginActivity;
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

import org.json.JSONObject;

import server.AccountOps;
import server.AppServer;
import server.VipOps;

/** The app starts from the launcher: the guide on a first run, else loading, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	ActivityController<MainActivity> controller;

	@After
	public void close() {
		controller.pause().stop().destroy();
	}

	static android.support.v4.app.Fragment shown(MainActivity activity) {
		// Returns whatever fragment currently occupies the fragmentmain container, or null when it
		// is empty.
		return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentmain);
	}

	/** The visible start button of the guide (the last page's). */
	static View startButton(View root) {
		// Depth-first search that returns the first visible view with the start-button id; the
		// button copies on earlier guide pages are skipped while hidden.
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
		// -1 marks a first run, so the guide is shown; pressing start stores 1, as the assertion
		// below checks.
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

		// Four seconds of looper time move loading on to the main fragment.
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

	@Test
	@Config(qualifiers = "zh-rCN")
	public void loggedInMemberSeesTheirLevelOnTheSettingsPanel() throws Exception {
		AppServer.start();
		FreshState.reset();
		AccountOps.Member m = new AccountOps.Member();
		m.id = 41;
		m.account = "13700000004";
		m.password = "pass41";
		m.clientKey = "k41";
		// The profile JSON the server returns for this member, including the name "Yu" that the
		// panel shows.
		m.info = new JSONObject("{\"family_id\":5,\"avatar\":\"\",\"name\":\"Yu\",\"real_name\":\"\",\"gender\":2,"
				+ "\"birthday\":\"1988-03-04\",\"weight\":52,\"height\":160,\"waistline\":0,\"hipline\":0,\"phone\":\"13700000004\"}");
		// Starting values; the sign-in adds 10 gold and 5 exp, so the panel must show 135 and 283.
		m.exp = 278;
		m.gold = 125;
		AccountOps.members.put(m.account, m);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((TextView) login.findViewById(R.id.login_username)).setText(m.account);
		((TextView) login.findViewById(R.id.login_psw)).setText(m.password);
		login.findViewById(R.id.login_button).performClick();
		// The login request runs off the main thread, so the loop alternates real sleeps with
		// looper time until the login screen finishes, for at most 200 rounds.
		for (int i = 0; i < 200 && !login.isFinishing(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertTrue(AppPreferences.isLoggedIn(login));

		AppPreferences.setAppVersionCode(RuntimeEnvironment.getApplication(), 1);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		// the start's daily sign-in earns 10 gold and 5 exp (278 to 283: level 6 to 7); back in the app,
		// the settings panel shows what the server then holds
		for (int i = 0; i < 200 && !VipOps.signedIn.containsKey(m.id); i++) {
			Thread.sleep(25);
		}
		// Pausing and resuming the activity stands for the user returning to the app.
		controller.pause().resume();
		View panel = MainFragment.getInstance().settingsFragment.getView();
		TextView gold = (TextView) panel.findViewById(R.id.tv_gold);
		// Polls until the panel's gold text reaches 135, idling the looper so posted updates are
		// applied.
		for (int i = 0; i < 200 && !gold.getText().toString().equals("135"); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("135", gold.getText().toString());
		assertEquals("283", ((TextView) panel.findViewById(R.id.setting_tv_exp)).getText().toString());
		TextView nickname = (TextView) panel.findViewById(R.id.setting_tv_nickname);
		assertEquals("Yu", nickname.getText().toString());
		// Index 2 is the right-hand compound drawable; its source resource must be the level 7
		// icon.
		Drawable level = nickname.getCompoundDrawables()[2];
		assertEquals(R.drawable.level_lv7, shadowOf(level).getCreatedFromResId());
	}
}
