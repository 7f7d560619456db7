/*
 * Starts the local AppServer and registers member 8001 on it with the same id and key that the app
 * stores. It then checks the joined flags on the home forums and two pages of one forum's threads.
 */
package com.garberia.hypnotherapist.community.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.garberia.hypnotherapist.community.entity.DataJson;
import com.garberia.hypnotherapist.community.entity.ForumHome;
import com.garberia.hypnotherapist.community.entity.ForumInfo;
import com.garberia.hypnotherapist.community.entity.ForumThread;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.data.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import server.AccountOps;
import server.AppServer;
import server.CommunityOps;

/** What the community home and a forum's thread list load, page by page, from the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ForumListsTest {
	private Context context;

	@Before
	public void setUp() throws Exception {
		AppServer.start();
		context = RuntimeEnvironment.getApplication();
		// The server side and the app side must agree: the member and key go into AccountOps and
		// also into AppPreferences and the Config application, so requests carry credentials the
		// server knows.
		AccountOps.Member m = new AccountOps.Member();
		m.id = 8001;
		m.account = "gus";
		m.clientKey = "key8001";
		AccountOps.members.put("gus", m);
		AppPreferences.setMemberId(context, 8001);
		AppPreferences.setClientKey(context, "key8001");
		((Config) context).setChannelId(8001);
		((Config) context).setImei("key8001");
	}

	@Test
	public void homeSeparatesMyForumsFromTheRecommendedOnes() {
		// Only forum 1 is joined, so it alone must appear under joined forums, and among the
		// recommended forums only id 1 carries the joined flag.
		CommunityOps.joined.computeIfAbsent(8001, k -> ConcurrentHashMap.newKeySet()).add(1);
		ForumHome home = new HomePageRequest(context, "GetBBSHomeInfo", new DataJson(context).toParams(), null).getDataItem();
		assertEquals(1, home.getJoinedForums().size());
		assertTrue(home.getJoinedForums().get(0).isJoin());
		for (ForumInfo f : home.getRecommendForums()) {
			assertTrue(f.getId() == 1 ? f.isJoin() : !f.isJoin());
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	public void aForumsThreadsComePageByPage() throws Exception {
		int forum = 3;
		// Forum 3 may already hold threads, so those are counted first and added into the expected
		// totals.
		int before = 0;
		for (org.json.JSONObject t : CommunityOps.threads.values()) {
			before += t.optInt("forum_id") == forum ? 1 : 0;
		}
		for (int i = 1; i <= 12; i++) {
			CommunityOps.addThread(8001, forum, "Thread " + i, "Content " + i, false);
		}
		BBSThreadsRequest first = new BBSThreadsRequest(context, "GetBBSThreadsByForumId",
				new DataJson(context, 1, 0, forum).toParams(), null);
		List<ForumThread> page1 = (List<ForumThread>) first.getResultMap().get("list");
		// Pages hold 10 threads, newest first. With before = 0, page 1 is threads 12 down to 3 and
		// page 2 is threads 2 and 1, so its size is min(10, 0 + 2) = 2.
		assertEquals(10, page1.size());
		assertEquals("Thread 12", page1.get(0).getTitle());
		assertEquals(before + 12, first.getResultMap().get("total"));
		List<ForumThread> page2 = (List<ForumThread>) new BBSThreadsRequest(context, "GetBBSThreadsByForumId",
				new DataJson(context, 2, 0, forum).toParams(), null).getResultMap().get("list");
		assertEquals(Math.min(10, before + 2), page2.size());
		assertEquals("Thread 2", page2.get(0).getTitle());
	}
}
