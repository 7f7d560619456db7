package com.garberia.hypnotherapist.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import com.garberia.hypnotherapist.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The knowledge lists and articles. The app ships them in a prebuilt database
 * (SuperHypnotist320.db) that the first commit does not hold; the test puts in a few rows.
 */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeTest {

	@Before
	public void setUp() {
		seed();
	}

	static void seed() {
		File file = RuntimeEnvironment.getApplication().getDatabasePath("SuperHypnotist320.db");
		file.getParentFile().mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
		for (String table : new String[] { "SuperHypnotist_zh_CN", "SuperHypnotist_en" }) {
			db.execSQL("create table " + table + "(_id integer primary key autoincrement, pid integer, title text, content text, code text)");
			for (int i = 1; i <= 7; i++) {
				db.execSQL("insert into " + table + "(pid, title, content) values(0, ?, ?)",
						new Object[] { "Topic " + i, "<p>About topic " + i + "</p>" });
			}
			db.execSQL("insert into " + table + "(pid, title, content) values(1, 'Why babies wake', '<p>Hunger and growth.</p>')");
			db.execSQL("insert into " + table + "(pid, title, content) values(7, 'Do you need 8 hours?', '<p>Most adults need 7 to 9.</p>')");
			db.execSQL("insert into " + table + "(pid, title, content) values(11, 'Starting a mix', '<p>Tap a sound.</p>')");
			db.execSQL("insert into " + table + "(pid, title, content) values(8, 'Two mistakes', '<p>One bad night is no insomnia.</p>')");
		}
		db.setVersion(1);
		db.close();
	}

	static String firstRow(ListView list) {
		return ((TextView) list.getAdapter().getView(0, null, list).findViewById(android.R.id.text1)).getText().toString();
	}

	@Test
	public void sleepKnowledgeListOpensAnArticle() {
		SleepKnowledgeListAcivity a = Robolectric.buildActivity(SleepKnowledgeListAcivity.class).setup().get();
		ListView list = a.getListView();
		assertEquals(7, list.getAdapter().getCount());
		assertEquals("Topic 1", firstRow(list));
		list.performItemClick(null, 2, 2);
		Intent open = shadowOf(a).getNextStartedActivity();
		assertEquals("<p>About topic 3</p>", open.getStringExtra("content"));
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
		assertEquals(1, iq.getListView().getAdapter().getCount());
		iq.getListView().performItemClick(null, 0, 0);
		Intent open = shadowOf(iq).getNextStartedActivity();
		assertEquals("Do you need 8 hours?", open.getStringExtra("title"));

		BBTKnowledgeListActivity bbt = Robolectric.buildActivity(BBTKnowledgeListActivity.class).setup().get();
		assertEquals("Why babies wake", firstRow(bbt.getListView()));

		InstructionsForUse use = Robolectric.buildActivity(InstructionsForUse.class).setup().get();
		assertEquals("Starting a mix", firstRow(use.getListView()));
		use.getListView().performItemClick(null, 0, 0);
		assertEquals("<p>Tap a sound.</p>", shadowOf(use).getNextStartedActivity().getStringExtra("content"));
	}
}
