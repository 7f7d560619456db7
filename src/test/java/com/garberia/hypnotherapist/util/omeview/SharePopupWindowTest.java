package com.garberia.hypnotherapist.util.omeview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garberia.hypnotherapist.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = com.garberia.hypnotherapist.util.config.Config.class)
public class SharePopupWindowTest {

	@Test
	public void theSharePanelOffersItsTargetsAndHandsTheContentToTheShareService() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		SharePopupWindow popup = SharePopupWindow.getInstance(host);
		popup.setShareContent("Deep sleep", "Listen with me", R.drawable.share_icon, "http://127.0.0.1/mix/7");
		// Mode 3 is the plain share of the mix screen and the invite of the more page.
		popup.showShare(host.getWindow().getDecorView(), 3, null);
		UMSocialService service = UMServiceFactory.getUMSocialService("com.umeng.share");
		assertEquals(Arrays.asList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
				SHARE_MEDIA.SINA), service.getPlatforms());
		assertTrue(popup.getContentView().findViewById(R.id.share_qq).isEnabled());

		popup.getContentView().findViewById(R.id.share_qq).performClick();
		List<UMSocialService.Post> received = service.getReceived();
		UMSocialService.Post post = received.get(received.size() - 1);
		assertEquals(SHARE_MEDIA.QQ, post.platform);
		assertEquals("Listen with me", post.text);
		assertEquals("Deep sleep", post.media.getTitle());
		assertEquals("http://127.0.0.1/mix/7", post.media.getTargetUrl());
	}
}
