/*
 * Tests three pages of the more section under Robolectric: the about page's version text and the
 * intents its entries fire, the recommend page's web view and how it passes links on, and that the
 * technology page starts. Each test builds its activity through the full setup lifecycle and reads
 * started intents from the activity's shadow one at a time.
 */
package com.garberia.hypnotherapist.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.config.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The annotation is fully qualified because the app's own Config class is imported and named as
 * the application.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Config.class)
public class MorePagesTest {

	@Test
	public void aboutShowsTheVersionAndItsLinksStartTheirIntents() {
		AboutViewActivity about = Robolectric.buildActivity(AboutViewActivity.class).setup().get();
		assertEquals("1.0", ((TextView) about.findViewById(R.id.version_tv)).getText().toString());
		about.findViewById(R.id.about_email).performClick();
		// getNextStartedActivity hands out the oldest intent not yet read, so checking right after
		// each click pairs that click with its intent.
		assertEquals(Intent.ACTION_SENDTO, shadowOf(about).getNextStartedActivity().getAction());
		about.findViewById(R.id.about_web).performClick();
		Intent web = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals(about.getString(R.string.about_website_url), web.getDataString());
		about.findViewById(R.id.about_weibo).performClick();
		assertEquals(about.getString(R.string.about_weibo_url), shadowOf(about).getNextStartedActivity().getDataString());
		// The weixin entry is expected not to be clickable, so it fires no intent.
		assertFalse(about.findViewById(R.id.about_weixin).isClickable());
	}

	@Test
	public void appRecommendLoadsItsPageAndOpensLinksInTheBrowser() {
		AppRecommendActivity recommend = Robolectric.buildActivity(AppRecommendActivity.class).setup().get();
		WebView web = (WebView) recommend.findViewById(R.id.recommend_webview);
		assertEquals(recommend.getString(R.string.recommend_url), shadowOf(web).getLastLoadedUrl());
		// A true return means the web view does not load the link itself; the started intent
		// checked next carries the link as its data.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/app"));
		assertEquals("http://127.0.0.1/app", shadowOf(recommend).getNextStartedActivity().getDataString());
	}

	@Test
	public void technologyPageOpens() {
		MoreTechnologyActivity page = Robolectric.buildActivity(MoreTechnologyActivity.class).setup().get();
		// setup has already run create, start and resume, so this shows the page did not close
		// itself during them.
		assertFalse(page.isFinishing());
	}
}
