/*
 * Drives the message screens under Robolectric against the in-process server replacement. Each
 * test seeds the server's static maps directly through CommunityOps, or through the app's own
 * tasks. It then builds activities from captured intents, clicks their views and waits for
 * background requests with await. setUp starts the server and logs in member 9001 by writing the
 * same id and key into AppPreferences and the Config application, and tests switch members mid-way
 * with the same four writes. Only the last test removes member 9001's notices itself.
 */
package com.garberia.hypnotherapist.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.DetailsActivity;
import com.garberia.hypnotherapist.message.entity.MessageCenterItem;
import com.garberia.hypnotherapist.message.entity.PrivateLetterItem;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.asynctask.RequestType;
import com.garberia.hypnotherapist.util.data.AppPreferences;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.AccountOps;
import server.AppServer;
import server.CommunityOps;

/** The message center: unread comments open the comment notices, and reading them clears the count on the server. */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {
	/**
	 * The Robolectric application, which the tests also cast to Config to set the channel id and
	 * imei alongside the stored login.
	 */
	private Context context;

	/**
	 * Polls done up to 200 times. Each round sleeps 25 ms of wall time for background threads and
	 * advances the main looper by 100 ms, so a wait ends after about 5 s of sleeps. It does not
	 * fail on timeout; the caller's next assertion reports it. The final 200 ms idle lets
	 * callbacks posted just after the condition turned true run before the caller asserts.
	 */
	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	/** A member of the server replacement, with the client key "key" + id. */
	static AccountOps.Member member(int id, String account) {
		// Registers the member in the static members map keyed by account, so a second call with
		// the same account replaces the earlier entry. Returning it lets callers add info fields
		// such as the display name.
		AccountOps.Member m = new AccountOps.Member();
		m.id = id;
		m.account = account;
		m.clientKey = "key" + id;
		AccountOps.members.put(account, m);
		return m;
	}

	@Before
	public void setUp() throws Exception {
		// The server has to be running before any activity fires a request.
		AppServer.start();
		context = RuntimeEnvironment.getApplication();
		member(9001, "hal");
		// The key matches the one member() registered, "key" + 9001, and the same pair goes into
		// the Config application below.
		AppPreferences.setMemberId(context, 9001);
		AppPreferences.setClientKey(context, "key9001");
		((Config) context).setChannelId(9001);
		((Config) context).setImei("key9001");
	}

	@Test
	public void unreadCommentsShowAndAreClearedWhenOpened() throws Exception {
		// Seeds one unread comment notice for member 9001 straight into the server map.
		// computeIfAbsent keeps any notices already listed for that member.
		CommunityOps.notices.computeIfAbsent(9001, k -> java.util.Collections.synchronizedList(new java.util.ArrayList<>()))
				.add(new JSONObject().put("id", 1).put("type", "review").put("member_id", 1).put("name", "x")
						.put("avatar", "").put("thread_id", 1).put("content", "Nice").put("time", "2026-01-01 10:00:00")
						.put("unread", true));
		final MessageActivity center = Robolectric.buildActivity(MessageActivity.class).setup().get();
		// At least three rows must be loaded; adapter item 1 is the comments row, whose count must
		// show the one unread notice.
		await(() -> center.adapter.getCount() >= 3);
		assertEquals(1, ((MessageCenterItem) center.adapter.getItem(1)).getCommentCount());
		// the comments row: the list's own header comes first
		center.listView.performItemClick(null, 2, 2);
		// Position 2 minus the single header is adapter item 1, the comments row, and the click
		// must start SystemActivity with code 1.
		Intent started = shadowOf(center).getNextStartedActivity();
		assertEquals(SystemActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(1, started.getIntExtra("code", -1));
		// The local count drops to zero straight after the click, before the server has been told.
		assertEquals(0, ((MessageCenterItem) center.adapter.getItem(1)).getCommentCount());
		// The server-side flag clears asynchronously, so the test waits for it; the next assert
		// turns an await timeout into a failure.
		await(() -> !CommunityOps.notices.get(9001).get(0).optBoolean("unread"));
		assertTrue(!CommunityOps.notices.get(9001).get(0).optBoolean("unread"));
	}

	@Test
	public void anAuthorsHomepageOpensFromTheThreadAndTakesALetterWhichTheAuthorReads() throws Exception {
		// Member 9002 writes the thread, and the name put in info is what the homepage header is
		// expected to show.
		member(9002, "bo").info.put("name", "bo");
		JSONObject t = CommunityOps.addThread(9002, 3, "Late nights", "Any tips?", false);
		Intent open = new Intent(context, DetailsActivity.class).putExtra("thread_id", t.getInt("id"));
		final DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, open).setup().get();
		// The title appears only once the thread details have loaded from the server.
		await(() -> "Late nights".equals(((TextView) details.findViewById(R.id.title)).getText().toString()));
		// the author line of the thread
		details.findViewById(R.id.personal_page).performClick();
		// Robolectric records started activities without launching them, so the homepage is built
		// here from the captured intent.
		Intent home = shadowOf(details).getNextStartedActivity();
		assertEquals(PersonalHomepageActivity.class.getName(), home.getComponent().getClassName());
		PersonalHomepageActivity homepage = Robolectric.buildActivity(PersonalHomepageActivity.class, home).setup().get();
		assertEquals("bo", ((TextView) homepage.findViewById(R.id.headertitle)).getText().toString());

		homepage.findViewById(R.id.private_letter_lin).performClick();
		Intent write = shadowOf(homepage).getNextStartedActivity();
		final PrivateLetterActivity sender = Robolectric.buildActivity(PrivateLetterActivity.class, write).setup().get();
		// a letter of only spaces is refused with a code the letter screen's handler doesn't take as its own
		java.util.concurrent.ThreadPoolExecutor sends = (java.util.concurrent.ThreadPoolExecutor) RequestType.parallelExecutor;
		// When the parallel executor's completed-task count rises, the blank send has finished.
		// After that point the letters list must still be empty.
		long sent = sends.getCompletedTaskCount();
		((EditText) sender.findViewById(R.id.comment)).setText("   ");
		sender.findViewById(R.id.chat_send).performClick();
		await(() -> sends.getCompletedTaskCount() > sent);
		assertTrue(CommunityOps.letters.isEmpty());
		((EditText) sender.findViewById(R.id.comment)).setText("Try a warm bath first");
		sender.findViewById(R.id.chat_send).performClick();
		// The real letter lands in the server's letters list, and the last entry is the one just
		// sent.
		await(() -> !CommunityOps.letters.isEmpty());
		JSONObject letter = CommunityOps.letters.get(CommunityOps.letters.size() - 1);
		assertEquals(9001, letter.getInt("sender_id"));
		assertEquals(9002, letter.getInt("receiver_id"));
		assertEquals("Try a warm bath first", letter.getString("content"));

		// the author reads it from the message center
		AppPreferences.setMemberId(context, 9002);
		AppPreferences.setClientKey(context, "key9002");
		((Config) context).setChannelId(9002);
		((Config) context).setImei("key9002");
		final MessageActivity center = Robolectric.buildActivity(MessageActivity.class).setup().get();
		// Four or more rows means adapter item 3, the letter conversation row, is present.
		await(() -> center.adapter.getCount() >= 4);
		while (shadowOf(center).getNextStartedActivity() != null) {
			// screens opened before this tap are not the letter's
		}
		// Position 4, less the header, is adapter item 3, the conversation with the sender.
		center.listView.performItemClick(null, 4, 4);
		Intent read = shadowOf(center).getNextStartedActivity();
		final PrivateLetterActivity reader = Robolectric.buildActivity(PrivateLetterActivity.class, read).setup().get();
		// The reader screen loads the conversation in the background. The final assertion reads
		// the same JSONObject held in the server list, so it sees the read flag set on it.
		await(() -> reader.listAdapter.getCount() > 0);
		PrivateLetterItem shown = (PrivateLetterItem) reader.listAdapter.getItem(reader.listAdapter.getCount() - 1);
		assertEquals("Try a warm bath first", shown.getContent());
		assertTrue(letter.getBoolean("read"));
	}

	@Test
	public void aCommentNoticeCarriesTheCommentItAnswers() throws Exception {
		member(9003, "cy").info.put("name", "cy");
		// Member 9001 owns the thread while member 9003 comments on it, so the notice is expected
		// under 9001.
		JSONObject t = CommunityOps.addThread(9001, 3, "Naps", "Do naps help?", false);
		AppPreferences.setMemberId(context, 9003);
		AppPreferences.setClientKey(context, "key9003");
		((Config) context).setChannelId(9003);
		((Config) context).setImei("key9003");
		com.garberia.hypnotherapist.community.entity.Review review = new com.garberia.hypnotherapist.community.entity.Review();
		review.setThreadId(t.getInt("id"));
		review.setContent("Twenty minutes at most");
		// The review goes through the app's own task, with a main-looper handler whose messages
		// nobody reads; review.getId() turning positive is the sign the server stored it.
		new com.garberia.hypnotherapist.community.task.AddReviewTask(context, review, new android.os.Handler(Looper.getMainLooper()))
				.executeOnExecutor(com.garberia.hypnotherapist.util.asynctask.RequestType.threadPoolExecutor, new Void[0]);
		await(() -> review.getId() > 0);

		// the thread's author opens the comment notices
		AppPreferences.setMemberId(context, 9001);
		AppPreferences.setClientKey(context, "key9001");
		((Config) context).setChannelId(9001);
		((Config) context).setImei("key9001");
		// Code 1 opens the comment notices, the same code the center's comments row sends in the
		// first test.
		final SystemActivity comments = Robolectric.buildActivity(SystemActivity.class,
				new Intent(context, SystemActivity.class).putExtra("code", 1)).setup().get();
		await(() -> comments.listAdapter.getCount() > 0);
		// the reply goes under the comment the notice carries
		assertEquals(review.getId(), ((com.garberia.hypnotherapist.message.entity.LikeMessage) comments.listAdapter.getItem(0)).getId());
		// getView builds a fresh row for item 0, and clicking its jion_exit view makes the input
		// answer that notice's comment.
		comments.listAdapter.getView(0, null, comments.listView).findViewById(R.id.jion_exit).performClick();
		// Work posted by the click must run before the input is filled.
		shadowOf(Looper.getMainLooper()).idle();
		EditText input = (EditText) comments.findViewById(R.id.thread_detail_comment);
		input.setText("Ten works for me");
		comments.findViewById(R.id.thread_btn_sendComment).performClick();
		// The input empties once the reply has gone through, which ends the wait.
		await(() -> input.length() == 0);
		assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
		// The reply is stored as a subreview of the original review, written by member 9001 with
		// the typed text.
		assertTrue(CommunityOps.subreviews.values().stream().anyMatch(x -> x.optInt("review_id") == review.getId()
				&& x.optInt("member_id") == 9001 && "Ten works for me".equals(x.optString("content"))));
		// The notices map is static, so clearing 9001's entry keeps this notice out of later tests
		// in the same run.
		CommunityOps.notices.remove(9001);
	}
}
