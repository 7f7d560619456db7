/*
 * Opens the knowledge list activities and checks their row counts, first-row titles and the extras
 * of the intents their row taps start. Article HTML travels in the "content" extra, and the
 * article screen loads a bundled asset page into its WebView.
 */
package com.garberia.hypnotherapist.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import com.garberia.hypnotherapist.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The knowledge lists and articles, read from the bundled SuperHypnotist320.db: the sleep IQ list
 * by the locale (English here), the others from the simplified Chinese table.
 */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeTest {

	/**
	 * Inflates row 0 through the adapter and reads its android.R.id.text1 view; an empty adapter
	 * makes getView fail instead of returning a title.
	 */
	static String firstRow(ListView list) {
		return ((TextView) list.getAdapter().getView(0, null, list).findViewById(android.R.id.text1)).getText().toString();
	}

	@Test
	public void sleepKnowledgeListOpensAnArticle() {
		SleepKnowledgeListAcivity a = Robolectric.buildActivity(SleepKnowledgeListAcivity.class).setup().get();
		ListView list = a.getListView();
		// Seven rows; position 6, the last, leads to the IQ list rather than to an article.
		assertEquals(7, list.getAdapter().getCount());
		assertEquals("睡眠知识 1", firstRow(list));
		// Position 2 is the third row, so its article is number 3.
		list.performItemClick(null, 2, 2);
		Intent open = shadowOf(a).getNextStartedActivity();
		assertEquals("<p>睡眠知识 3: 占位文字。</p>", open.getStringExtra("content"));
		// Built from the captured intent, so the article screen gets the same extras the list
		// sent.
		KnowledgeContentActivity article = Robolectric.buildActivity(KnowledgeContentActivity.class, open).setup().get();
		WebView web = (WebView) article.findViewById(R.id.kownledge_content);
		assertEquals("file:///android_asset/KownledgeContent.html", shadowOf(web).getLastLoadedUrl());
		// The last row of the top list opens the sleep IQ list.
		list.performItemClick(null, 6, 6);
		assertEquals(SleepIqListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void sleepIqBbtAndInstructionsLists() {
		SleepIqListActivity iq = Robolectric.buildActivity(SleepIqListActivity.class).setup().get();
		// Two rows with an English title, matching the locale-based choice described above.
		assertEquals(2, iq.getListView().getAdapter().getCount());
		iq.getListView().performItemClick(null, 0, 0);
		Intent open = shadowOf(iq).getNextStartedActivity();
		assertEquals("Sleep IQ 1", open.getStringExtra("title"));

		BBTKnowledgeListActivity bbt = Robolectric.buildActivity(BBTKnowledgeListActivity.class).setup().get();
		assertEquals("宝宝睡眠 1", firstRow(bbt.getListView()));

		InstructionsForUse use = Robolectric.buildActivity(InstructionsForUse.class).setup().get();
		assertEquals("使用说明 1", firstRow(use.getListView()));
		// Position 1 opens the second instruction's HTML.
		use.getListView().performItemClick(null, 1, 1);
		assertEquals("<p>使用说明 2: 占位文字。</p>", shadowOf(use).getNextStartedActivity().getStringExtra("content"));
	}
}
