/*
 * Calls the message tasks and request classes directly, without screens, against the server
 * replacement. Tasks report through a main-looper handler that copies every message into received,
 * and await(what) scans that list while advancing the looper. The request classes are called
 * synchronously on the test thread through getResultMap. login switches members by writing id and
 * key into AppPreferences and the Config application. setUp registers members 7001 and 7002 with
 * keys "key" + id.
 */
package com.garberia.hypnotherapist.message.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garberia.hypnotherapist.community.entity.DataJson;
import com.garberia.hypnotherapist.community.entity.ForumThread;
import com.garberia.hypnotherapist.message.entity.MessageCenterItem;
import com.garberia.hypnotherapist.message.entity.PrivateLetterItem;
import com.garberia.hypnotherapist.message.request.MessageCenterRequest;
import com.garberia.hypnotherapist.message.request.PrivateLetterRequest;
import com.garberia.hypnotherapist.util.asynctask.RequestType;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.family.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import server.AccountOps;
import server.AppServer;
import server.CommunityOps;

/** The message center, private letters and a member's homepage, as the message screens load them from the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
	private Context context;
	/**
	 * JUnit makes a new instance per test, so each test starts with an empty list.
	 */
	private final List<Message> received = new ArrayList<>();
	private Handler handler;

	static void member(int id, String name) throws Exception {
		AccountOps.Member m = new AccountOps.Member();
		m.id = id;
		m.account = name;
		m.clientKey = "key" + id;
		m.info.put("name", name);
		AccountOps.members.put(name, m);
	}

	private void login(int id) {
		AppPreferences.setMemberId(context, id);
		AppPreferences.setClientKey(context, "key" + id);
		((Config) context).setChannelId(id);
		((Config) context).setImei("key" + id);
	}

	/**
	 * Returns the first received message with the given code, checking after each 100 ms looper
	 * advance. It returns null after 200 rounds, about 5 s of sleeps, which the caller's
	 * assertNotNull or dereference turns into a failure.
	 */
	private Message await(int what) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			for (Message m : received) {
				if (m.what == what) {
					return m;
				}
			}
			Thread.sleep(25);
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private List<MessageCenterItem> messageCenter() {
		// Fetches the center rows synchronously. The tests read row 1 for the comment count and
		// row 3 for the letter conversation.
		DataJson dataJson = new DataJson(context, "", false);
		return (List<MessageCenterItem>) new MessageCenterRequest(context, "GetMessageCenterInfo", dataJson.toParams(), null)
				.getResultMap().get("list");
	}

	@Before
	public void setUp() throws Exception {
		AppServer.start();
		context = RuntimeEnvironment.getApplication();
		member(7001, "eve");
		member(7002, "fay");
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// Message.obtain(msg) takes a copy, because the looper recycles the original once
				// handleMessage returns.
				received.add(Message.obtain(msg));
			}
		};
	}

	@Test
	public void aCommentShowsAsUnreadUntilTheMemberReadsThem() throws Exception {
		int thread = CommunityOps.addThread(7001, 4, "Nap length", "How long?", false).getInt("id");
		login(7002);
		com.garberia.hypnotherapist.community.entity.Review review = new com.garberia.hypnotherapist.community.entity.Review();
		review.setThreadId(thread);
		review.setContent("Twenty minutes");
		new com.garberia.hypnotherapist.community.task.AddReviewTask(context, review, handler)
				.executeOnExecutor(RequestType.threadPoolExecutor, new Void[0]);
		// The message with code 6009 must arrive before the login switches, so the review is
		// stored under member 7002.
		assertNotNull(await(6009));

		login(7001);
		List<MessageCenterItem> rows = messageCenter();
		int comments = rows.get(1).getCommentCount();
		assertTrue(comments >= 1);
		// Code 1 is the same value the comments screen is opened with. The task has no handler, so
		// the loop polls the server for up to 100 × 25 ms until the count reads zero.
		new MessageCountTask(context, 1, null).executeOnExecutor(RequestType.singleThreadExecutor, new Void[0]);
		for (int i = 0; i < 100 && messageCenter().get(1).getCommentCount() != 0; i++) {
			Thread.sleep(25);
		}
		assertEquals(0, messageCenter().get(1).getCommentCount());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void aPrivateLetterIsSentAndRead() throws Exception {
		login(7002);
		new SendLetterTask(context, "See you at the lake", 7001, handler)
				.executeOnExecutor(RequestType.parallelExecutor, new Void[0]);
		// Nothing waits on the send's handler messages; a non-empty server list marks delivery.
		for (int i = 0; i < 200 && CommunityOps.letters.isEmpty(); i++) {
			Thread.sleep(25);
		}

		login(7001);
		MessageCenterItem talk = messageCenter().get(3);
		assertEquals(7002, talk.getUserId());
		assertEquals("See you at the lake", talk.getContent());
		// Before the letter is read, exactly one is unread.
		assertEquals(1, talk.getUnreadCount());

		DataJson dataJson = new DataJson(context);
		// Fetching the conversation with member 7002 is what the test expects to mark it read:
		// afterwards row 3's unread count must be zero.
		dataJson.setTimeHistory(7002, "", false);
		List<PrivateLetterItem> letters = (List<PrivateLetterItem>) new PrivateLetterRequest(context, "GetPrivateLetter",
				dataJson.toParams(), null).getResultMap().get("list");
		assertEquals(1, letters.size());
		assertEquals(7002, letters.get(0).getSenderId());
		assertEquals(0, messageCenter().get(3).getUnreadCount());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void theHomepageShowsTheMemberAndTheirThreads() throws Exception {
		login(7001);
		CommunityOps.addThread(7002, 4, "Dream diary", "Day one", false);
		// Both tasks run on the cached pool and may finish in either order. await picks each
		// message by its code, 201515 carrying the UserInfo and 201516 the thread map, so order
		// does not matter.
		new UserThreadsTask(context, 7002, handler).executeOnExecutor(RequestType.cachedThreadPool);
		new PrivateLetterTask(context, 1, 7002, handler).executeOnExecutor(RequestType.cachedThreadPool);
		UserInfo user = (UserInfo) await(201515).obj;
		assertEquals("fay", user.getUserName());
		HashMap<String, Object> threads = (HashMap<String, Object>) await(201516).obj;
		assertTrue((Integer) threads.get("total") >= 1);
		// Item 0 is expected to be the thread added above.
		assertEquals("Dream diary", ((List<ForumThread>) threads.get("list")).get(0).getTitle());
	}
}
