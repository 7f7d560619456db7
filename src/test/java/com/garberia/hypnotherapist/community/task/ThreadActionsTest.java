/*
 * Drives each thread-screen task against the in-process server and checks both its reply message
 * and the server's stored state. Two members are registered, ann (5001) and bob (5002), and bob
 * authors the thread that every test works on. login() switches who acts by rewriting the
 * client-side id and key. Each task runs on the thread pool and posts its result to a main-looper
 * handler. await() pumps that looper until the expected message code arrives. The CommunityOps
 * maps are then read to see what the server kept.
 */
package com.garberia.hypnotherapist.community.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garberia.hypnotherapist.community.entity.ForumThread;
import com.garberia.hypnotherapist.community.entity.Review;
import com.garberia.hypnotherapist.community.entity.Subreview;
import com.garberia.hypnotherapist.util.asynctask.RequestType;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.data.AppPreferences;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.AccountOps;
import server.AppServer;
import server.CommunityOps;

/** Replying, liking, deleting and reporting on a thread: each task from the thread screen against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ThreadActionsTest {
	private Context context;
	/**
	 * Holds copies made by Message.obtain(msg), because the looper recycles the original once
	 * handleMessage returns and its fields would be cleared by the time await() reads them.
	 */
	private final List<Message> received = new ArrayList<>();
	private Handler handler;
	private int threadId;

	/**
	 * Puts a member into AccountOps.members, keyed by account name, with client key "key"+id;
	 * member(5002, "bob") gives key "key5002", the same key login(5002) stores on the client.
	 */
	static AccountOps.Member member(int id, String name) throws Exception {
		AccountOps.Member m = new AccountOps.Member();
		m.id = id;
		m.account = name;
		m.clientKey = "key" + id;
		m.info.put("name", name);
		AccountOps.members.put(name, m);
		return m;
	}

	/** What the login screen keeps for the member: preferences and the application's cache. */
	private void login(int id) {
		// Writes the same id and key into the preferences and into the application's Config, so
		// the two stores never disagree about who is acting.
		AppPreferences.setMemberId(context, id);
		AppPreferences.setClientKey(context, "key" + id);
		((Config) context).setChannelId(id);
		((Config) context).setImei("key" + id);
	}

	@Before
	public void setUp() throws Exception {
		// The server is started before any member or thread is added to its maps.
		AppServer.start();
		context = RuntimeEnvironment.getApplication();
		member(5001, "ann");
		member(5002, "bob");
		login(5001);
		// Bound to the main looper, so messages land in received only while the test idles the
		// shadow looper, which await() does.
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				received.add(Message.obtain(msg));
			}
		};
		// The thread's author is bob, while ann is the one logged in, so ann is not the author
		// when the delete test starts.
		threadId = CommunityOps.addThread(5002, 3, "How to sleep", "Tips welcome", false).getInt("id");
	}

	/**
	 * Returns 0 for a member with no notices entry yet, rather than failing on a missing key.
	 */
	private static int messages(int member) {
		return CommunityOps.notices.containsKey(member) ? CommunityOps.notices.get(member).size() : 0;
	}

	/**
	 * Polls up to 200 rounds: each round runs 100 ms of main-looper time, then sleeps 25 ms of
	 * real time so pool threads can post. It returns the first matching message, or null after
	 * roughly 5 s of real time. It scans every message received so far, so a code already seen
	 * earlier in the same test matches again at once.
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

	@Test
	public void replyToTheThreadAndToAReview() throws Exception {
		// Baselines are taken because notices may already exist before the test starts, so only
		// the increase is asserted.
		int annHeard = messages(5001);
		int bobHeard = messages(5002);
		Review review = new Review();
		review.setThreadId(threadId);
		review.setContent("Warm milk helps");
		new AddReviewTask(context, review, handler).executeOnExecutor(RequestType.threadPoolExecutor, new Void[0]);
		assertNotNull(await(6009));
		// The lookup by review.getId() only works if the task wrote the server-assigned id back
		// into the review object.
		JSONObject stored = CommunityOps.reviews.get(review.getId());
		assertEquals("Warm milk helps", stored.getString("content"));
		assertEquals(5001, stored.getInt("member_id"));
		// The thread starts with no reviews, so one added review makes the count 1.
		assertEquals(1, CommunityOps.threads.get(threadId).getInt("review_count"));

		Subreview reply = new Subreview();
		reply.setTargetMemberId(5001);
		reply.setContent("Thanks, trying it");
		// The review's author is set to ann by hand before bob replies, so the reply is aimed at
		// her.
		review.setMemberId(5001);
		login(5002);
		new SendReplyTask(context, review, reply, handler).executeOnExecutor(RequestType.threadPoolExecutor, new Void[0]);
		assertNotNull(await(6010));
		JSONObject sub = null;
		// Keeps the last subreview whose review_id matches, if several exist.
		for (JSONObject x : CommunityOps.subreviews.values()) {
			if (x.getInt("review_id") == review.getId()) {
				sub = x;
			}
		}
		assertEquals("Thanks, trying it", sub.getString("content"));
		assertEquals(5002, sub.getInt("member_id"));
		// the review's author hears of the reply, the thread's author of the review
		assertEquals(annHeard + 1, messages(5001));
		assertEquals(bobHeard + 1, messages(5002));
	}

	@Test
	public void likeAndUnlikeTheThread() throws Exception {
		// 201511 and 201512 are the reply codes for like and unlike; the like set for the thread
		// must first hold 5001 and then lose it.
		new AddLikeThreadTask(context, threadId, handler).executeOnExecutor(RequestType.threadPoolExecutor, new Void[0]);
		assertNotNull(await(201511));
		assertTrue(CommunityOps.threadLikes.get(threadId).contains(5001));
		new DeleteLikeThreadTask(context, threadId, handler).executeOnExecutor(RequestType.threadPoolExecutor, new Void[0]);
		assertNotNull(await(201512));
		assertFalse(CommunityOps.threadLikes.get(threadId).contains(5001));
	}

	@Test
	public void onlyTheAuthorDeletesAThread() throws Exception {
		ForumThread thread = new ForumThread();
		thread.setId(threadId);
		new ThreadDeleteTask(context, thread, handler).executeOnExecutor(RequestType.threadPoolExecutor, new Void[0]);
		// Ann is not the author, so the task replies with code 6 and the thread stays on the
		// server.
		Message refused = await(6);
		assertNotNull(refused);
		assertTrue(CommunityOps.threads.containsKey(threadId));

		// After switching to bob, the thread's author, the same task succeeds and the thread
		// disappears.
		login(5002);
		new ThreadDeleteTask(context, thread, handler).executeOnExecutor(RequestType.threadPoolExecutor, new Void[0]);
		assertNotNull(await(20151111));
		assertNull(CommunityOps.threads.get(threadId));
	}

	@Test
	public void deleteOwnReview() throws Exception {
		Review review = new Review();
		review.setThreadId(threadId);
		review.setContent("Counting sheep");
		new AddReviewTask(context, review, handler).executeOnExecutor(RequestType.threadPoolExecutor, new Void[0]);
		assertNotNull(await(6009));
		// Ann deletes the review she just added, so she is its author; the success code is 201513.
		new ReviewDeleteTask(context, review, handler).executeOnExecutor(RequestType.threadPoolExecutor, new Void[0]);
		assertNotNull(await(201513));
		assertNull(CommunityOps.reviews.get(review.getId()));
	}

	@Test
	public void reportTheThread() throws Exception {
		ForumThread thread = new ForumThread();
		thread.setId(threadId);
		int before = CommunityOps.reports.size();
		// No reply message is awaited here. The loop polls the server's reports list until it
		// grows, for at most 200 × 25 ms. Then 500 ms of looper time lets the toast posted on the
		// main thread appear.
		new ThreadReportTask(context, thread, null, handler).executeOnExecutor(RequestType.threadPoolExecutor, new Void[0]);
		for (int i = 0; i < 200 && CommunityOps.reports.size() == before; i++) {
			Thread.sleep(25);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		// The newest report is the last entry in the list.
		JSONObject report = CommunityOps.reports.get(CommunityOps.reports.size() - 1);
		assertEquals(threadId, report.getInt("thread_id"));
		assertEquals(5001, report.getInt("member_id"));
		assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
	}
}
