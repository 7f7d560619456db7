/*
 * Runs GetThreadInfoTask on the app's thread pool against the local AppServer. It then checks the
 * Message posted to a main-looper Handler, for a thread that exists and for one that does not.
 */
package com.garberia.hypnotherapist.community.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garberia.hypnotherapist.community.entity.ForumThread;
import com.garberia.hypnotherapist.util.asynctask.RequestType;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.AppServer;
import server.CommunityOps;

/** A BBS request (dataJson in, err_code/msg/data out) from its task through BaseBbsLoader to the Handler. */
@RunWith(RobolectricTestRunner.class)
public class BbsJsonRequestTest {
	private Context context;
	private final List<Message> received = new ArrayList<>();
	private Handler handler;

	@Before
	public void setUp() throws Exception {
		AppServer.start();
		context = RuntimeEnvironment.getApplication();
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// The looper recycles a Message after handleMessage returns, so a copy is kept for
				// the asserts.
				received.add(Message.obtain(msg));
			}
		};
	}

	/**
	 * Polls for up to 200 rounds of 25 ms real time plus 100 ms looper time. On timeout it simply
	 * returns, and the next assert reports the failure.
	 */
	private void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	private Message find(int what) {
		for (Message m : received) {
			if (m.what == what) {
				return m;
			}
		}
		return null;
	}

	@Test
	public void threadInfoReachesTheHandler() throws Exception {
		JSONObject t = CommunityOps.addThread(0, 3, "Falling asleep", "Counting waves works", false);
		int id = t.getInt("id");
		new GetThreadInfoTask(context, id, handler).executeOnExecutor(RequestType.threadPoolExecutor, new Void[0]);
		// The test looks for the message whose what is 201514 and whose obj is a ForumThread.
		// Afterwards the server's view_count reads 1, so the fetch counts a view.
		await(() -> find(201514) != null);
		ForumThread thread = (ForumThread) find(201514).obj;
		assertEquals(id, thread.getId());
		assertEquals("Falling asleep", thread.getTitle());
		assertEquals(1, CommunityOps.threads.get(id).getInt("view_count"));
	}

	@Test
	public void aMissingThreadReachesTheHandlerAsItsErrorCode() throws Exception {
		new GetThreadInfoTask(context, 999999, handler).executeOnExecutor(RequestType.threadPoolExecutor, new Void[0]);
		await(() -> !received.isEmpty());
		// Extra looper time gives any second message the chance to arrive, so the count of exactly
		// one means something. The error code becomes what, and the message text becomes obj.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(1, received.size());
		assertEquals(404, received.get(0).what);
		assertEquals("thread not found", received.get(0).obj);
		assertTrue(find(201514) == null);
	}
}
