/*
 * Checks where the settings panel and the more page send the user. The panel fragment is hosted in
 * a bare FragmentActivity, and each entry is clicked through opened, which returns the class name
 * of the intent it fires. One test stores login, member and level values and a family row before
 * adding the fragment, so they are in place when the panel builds. The more-page test also builds
 * the FAQ page from the intent the more page fired.
 */
package com.garberia.hypnotherapist.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.garberia.bologicalradar.BologicalRadarMain;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.login.LoginActivity;
import com.garberia.hypnotherapist.login.dao.FamilyIfcImpl;
import com.garberia.hypnotherapist.mix2.SettingFragment;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.family.Family;
import com.garberia.hypnotherapist.util.omeview.SharePopupWindow;
import com.garberia.hypnotherapist.vip.MoreMainActivitiy;
import com.garberia.testsnore.SnoreDataAct;
import com.umeng.fb.ConversationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings panel and its more page open the screens of their entries. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Config.class)
public class SettingsEntriesTest {

	@Test
	public void settingsEntriesOpenTheirScreens() {
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		// commitNow adds the fragment at once, so its views can be found on the host on the next
		// line; a plain commit would only queue the transaction.
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SettingFragment()).commitNow();
		assertEquals(SnoreDataAct.class.getName(), opened(host, R.id.setting_ll_testsnore));
		assertEquals(BologicalRadarMain.class.getName(), opened(host, R.id.setting_ll_testraider));
		// Logged out, the personal entries lead to login.
		assertEquals(LoginActivity.class.getName(), opened(host, R.id.setting_ll_profile));
		assertEquals(MoreMainActivitiy.class.getName(), opened(host, R.id.setting_ll_more));
	}

	@Test
	public void aMemberWhoseLevelHasNoBadgeStillSeesTheirPanel() {
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		AppPreferences.setClientKey(host, "key");
		AppPreferences.setMemberId(host, 7);
		AppPreferences.setLevel(host, 13); // the badges go from level_lv0 to level_lv12
		Family member = new Family();
		member.setMemberId(7);
		member.setNickname("Sun");
		// The row carries the same member id, 7, as the stored preference, and its nickname is
		// what the last check expects on the panel.
		new FamilyIfcImpl(host).insert(member);
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SettingFragment()).commitNow();
		// The nickname showing proves the level without a badge did not stop the panel from
		// filling in.
		assertEquals("Sun", ((TextView) host.findViewById(R.id.setting_tv_nickname)).getText().toString());
	}

	@Test
	public void morePageOpensAboutFaqRecommendFeedbackAndTheSharePanel() {
		MoreMainActivitiy more = Robolectric.buildActivity(MoreMainActivitiy.class).setup().get();
		assertEquals(AboutViewActivity.class.getName(), opened(more, R.id.more_ll_aboutUs));
		more.findViewById(R.id.more_ll_FAQ).performClick();
		Intent faq = shadowOf(more).getNextStartedActivity();
		// This intent is kept and passed to buildActivity below, so the FAQ page starts with
		// exactly what the more page sent.
		assertEquals(AboutFAQActivity.class.getName(), faq.getComponent().getClassName());
		// The page copies the bundled SuperHypnotist.db and opens on what its query gives.
		AboutFAQActivity page = Robolectric.buildActivity(AboutFAQActivity.class, faq).setup().get();
		assertEquals(page.getString(R.string.more_FAQ_title), ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
		// A non-null adapter shows the page attached its list data to the expandable list.
		assertNotNull(((ExpandableListView) page.findViewById(R.id.message_faq_exlv)).getExpandableListAdapter());
		assertEquals(AppRecommendActivity.class.getName(), opened(more, R.id.more_ll_recommendedApp));
		assertEquals(ConversationActivity.class.getName(), opened(more, R.id.more_ll_feedback));
		more.findViewById(R.id.more_ll_inviteFriends).performClick();
		// The invite entry shows the share popup instead of starting an activity, so it is checked
		// through getInstance for the same activity.
		assertTrue(SharePopupWindow.getInstance(more).isShowing());
	}

	/**
	 * Clicks the entry and returns the class of the next started intent. If the click starts
	 * nothing, or the intent names no component, the call chain throws NullPointerException and
	 * the test fails there.
	 */
	private String opened(android.app.Activity host, int entry) {
		host.findViewById(entry).performClick();
		Intent next = shadowOf(host).getNextStartedActivity();
		return next.getComponent().getClassName();
	}
}
