package com.garberia.hypnotherapist.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garberia.hypnotherapist.FreshState;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.data.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's settings file: what the login and activation screens write is what the other screens
 * and the sync read, and logging out clears it.
 */
@RunWith(RobolectricTestRunner.class)
public class CorePreferencesTest {

	/**
	 * Clears what earlier tests stored; the first assertion below needs a logged-out start.
	 */
	@Before
	public void forgetEarlierApplications() throws Exception {
		FreshState.reset();
	}

	@Test
	public void loginAndActivationWrittenByOneScreenAreReadByTheOthersUntilLogout() {
		Application app = RuntimeEnvironment.getApplication();
		assertFalse(AppPreferences.isLoggedIn(app));

		// The login screen stores the account; the sync reads it through SharedPreferencesUtil.
		AppPreferences.setMemberId(app, 7);
		AppPreferences.setClientKey(app, "key-7");
		AppPreferences.setActivateBoneConduction(app, true);
		// Logged in needs both the member id and the client key; loggedInNeedsBothKeyAndMember
		// checks each one alone.
		assertTrue(AppPreferences.isLoggedIn(app));
		assertEquals(7, SharedPreferencesUtil.getMemberId(app));
		assertEquals("key-7", SharedPreferencesUtil.getCilenKey(app));
		assertTrue(SharedPreferencesUtil.getActivateBoneConduction(app));

		// The daily sign-in is done once a day: the main screen compares today with the stored day.
		AppPreferences.setSignInToday(app, DateUtil.getCurrentDate());
		assertEquals(DateUtil.getToday(), AppPreferences.getSignInToday(app));

		// Logout resets the member id to -1, the key to null and activation to false, and the
		// stored sign-in day no longer matches today.
		AppPreferences.resetToDefaults(app);
		assertFalse(AppPreferences.isLoggedIn(app));
		assertEquals(-1, SharedPreferencesUtil.getMemberId(app));
		assertNull(SharedPreferencesUtil.getCilenKey(app));
		assertFalse(SharedPreferencesUtil.getActivateBoneConduction(app));
		assertFalse(DateUtil.getToday().equals(AppPreferences.getSignInToday(app)));
	}

	@Test
	public void loggedInNeedsBothKeyAndMember() {
		Application app = RuntimeEnvironment.getApplication();
		AppPreferences.resetToDefaults(app);
		AppPreferences.setClientKey(app, "key-7");
		assertFalse(AppPreferences.isLoggedIn(app));
		// Clearing the key with null while a member id is set still counts as logged out.
		AppPreferences.setClientKey(app, null);
		AppPreferences.setMemberId(app, 7);
		assertFalse(AppPreferences.isLoggedIn(app));
	}
}
