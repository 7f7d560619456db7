/*
 * Tests the share panel against the share service, whose getReceived list holds each post with its
 * platform, text and media. The first test fills the panel directly and taps one target. The
 * second starts MainActivity with a member known to the test server, shares a listed mix from the
 * mix page, and looks up the shared link in the server's stored previews. The third shows mode 2
 * and checks that a real touch on a greyed target starts nothing.
 */
package com.garberia.hypnotherapist.util.omeview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.garberia.hypnotherapist.FreshState;
import com.garberia.hypnotherapist.MainActivity;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.AccountOps;
import server.AppServer;
import server.MixOps;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = com.garberia.hypnotherapist.util.config.Config.class)
public class SharePopupWindowTest {

	@Test
	public void theSharePanelOffersItsTargetsAndHandsTheContentToTheShareService() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		SharePopupWindow popup = SharePopupWindow.getInstance(host);
		// Content is set before the panel is shown; the last assertions find this title, text and
		// link again in the post.
		popup.setShareContent("Deep sleep", "Listen with me", R.drawable.share_icon, "http://127.0.0.1/mix/7");
		// Mode 3 is the plain share of the mix screen and the invite of the more page.
		popup.showShare(host.getWindow().getDecorView(), 3, null);
		// The second test reads received posts from the service under the same key.
		UMSocialService service = UMServiceFactory.getUMSocialService("com.umeng.share");
		assertEquals(Arrays.asList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
				SHARE_MEDIA.SINA), service.getPlatforms());
		assertTrue(popup.getContentView().findViewById(R.id.share_qq).isEnabled());

		popup.getContentView().findViewById(R.id.share_qq).performClick();
		List<UMSocialService.Post> received = service.getReceived();
		// The last entry is taken, so posts already in the list do not affect the check.
		UMSocialService.Post post = received.get(received.size() - 1);
		assertEquals(SHARE_MEDIA.QQ, post.platform);
		assertEquals("Listen with me", post.text);
		assertEquals("Deep sleep", post.media.getTitle());
		assertEquals("http://127.0.0.1/mix/7", post.media.getTargetUrl());
	}

	/** A mix of the mix page shared to Moments goes out with the link the server made for that mix. */
	@Test
	public void aMixSharedFromTheMixPageGoesOutWithItsPreviewLink() throws Exception {
		AppServer.start();
		FreshState.reset();
		AccountOps.Member m = new AccountOps.Member();
		m.id = 41;
		m.account = "13600000041";
		m.clientKey = "k41";
		// Members are keyed by account, so this makes member 41 with key k41 known to the server
		// before the app starts.
		AccountOps.members.put(m.account, m);
		AppPreferences.setAppVersionCode(RuntimeEnvironment.getApplication(), 1);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Four seconds of looper time let the app's start-up work finish before the login values
		// are written.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		// Logged in once the app has started (its first start resets the settings).
		AppPreferences.setMemberId(main, 41);
		AppPreferences.setClientKey(main, "k41");
		main.findViewById(R.id.btn1).performClick();
		ListView list = (ListView) main.findViewById(R.id.fragment_mix_listview);
		// populateItems makes the list create its child views, so getChildAt(1) below returns a
		// row whose share button can be clicked.
		shadowOf(list).populateItems();
		assertEquals("By the sea", ((Map) list.getItemAtPosition(1)).get("name"));

		List<UMSocialService.Post> received = UMServiceFactory.getUMSocialService("com.umeng.share").getReceived();
		// Counting first lets the wait below stop as soon as a new post arrives: up to 200 rounds,
		// about 5 s of sleeping.
		int before = received.size();
		list.getChildAt(1).findViewById(R.id.share).performClick();
		SharePopupWindow.getInstance(main).getContentView().findViewById(R.id.share_wxcircle).performClick();
		for (int i = 0; i < 200 && received.size() == before; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		UMSocialService.Post post = received.get(received.size() - 1);
		assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, post.platform);
		assertEquals("By the sea", post.media.getTitle());
		String link = post.media.getTargetUrl();
		// The text after "?id=" (four characters) is the server's key for the preview, so a link
		// ending "?id=abc" looks up "abc".
		JSONObject sent = MixOps.previews.get(link.substring(link.indexOf("?id=") + 4));
		assertEquals("By the sea", sent.getString("title"));
		assertEquals("2", sent.getJSONArray("audios").getJSONObject(0).getString("id"));
		// The loading dialog is expected to be closed once the post has gone out.
		assertTrue(!LoadingDialog.dialog.isShowing());
	}

	/** Mode 2 (a titled track) greys the platforms: a tap on one shares nothing and asks for no login. */
	@Test
	public void theGreyedPlatformsOfModeTwoDoNothingWhenTapped() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		SharePopupWindow popup = SharePopupWindow.getInstance(host);
		popup.showShare(host.getWindow().getDecorView(), 2, null);
		View qq = popup.getContentView().findViewById(R.id.share_qq);
		// Idling first lets pending show and layout work finish before the touch.
		shadowOf(Looper.getMainLooper()).idle();
		long t = SystemClock.uptimeMillis();
		// A down and up pair 50 ms apart goes through the view's own touch handling; performClick
		// would call a listener even on a view that is not enabled.
		qq.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		qq.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idle();
		// A null intent means the tap opened no screen, not even a login.
		assertNull(shadowOf(host).getNextStartedActivity());
	}
}
