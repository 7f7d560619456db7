/*
 * Stands in for the community (BBS) operations of the app's own server (see AppServer), on
 * in-memory state: the forums (the server's own list, set up below), members joining them, threads,
 * reviews (floors), sub-reviews, likes on threads and reviews, reports, and the comment/like notices
 * these leave for a thread's or review's author. The app sends its fields as one JSON string under
 * "dataJson" and reads {"ret","err_code","msg","data"} back; lists come as {"total_number", <list>}
 * one page (page_index from 1, page_size) at a time, newest first.
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommunityOps {

	/** Forums by id: id, title, subtitle, img_url, head_bg_url, is_recommend. */
	public static final Map<Integer, JSONObject> forums = new ConcurrentHashMap<>();
	/** Forum ids each member joined. */
	public static final Map<Integer, Set<Integer>> joined = new ConcurrentHashMap<>();
	/** Threads by id, in the form the app reads (ForumThread.fromJson), without per-member fields. */
	public static final Map<Integer, JSONObject> threads = new ConcurrentHashMap<>();
	/** Reviews by id (Review.fromJson), each with thread_id and floor. */
	public static final Map<Integer, JSONObject> reviews = new ConcurrentHashMap<>();
	/** Sub-reviews by id (Subreview.fromJson) with review_id. */
	public static final Map<Integer, JSONObject> subreviews = new ConcurrentHashMap<>();
	/** Members who like a thread / a review. */
	public static final Map<Integer, Set<Integer>> threadLikes = new ConcurrentHashMap<>();
	public static final Map<Integer, Set<Integer>> reviewLikes = new ConcurrentHashMap<>();
	/** Reports: thread_id, review_id, member_id. */
	public static final List<JSONObject> reports = Collections.synchronizedList(new ArrayList<>());
	/** Unread notices per member (a review or like on something of theirs). */
	public static final Map<Integer, List<JSONObject>> notices = new ConcurrentHashMap<>();
	/** Private letters: sender_id, receiver_id, content, time, read. */
	public static final List<JSONObject> letters = Collections.synchronizedList(new ArrayList<>());
	/** Members each member shields from writing to them. */
	public static final Map<Integer, Set<Integer>> shielded = new ConcurrentHashMap<>();
	/** The navigation bar of the community home: 1 newest threads, 2 recommended threads. */
	static final String[][] NAVIGATION = {{"1", "最新"}, {"2", "精华"}};
	private static int nextId = 1;

	static {
		// ids as the app's post screen takes them: 1 mix island (mixes), 2 the sleep-record forum
		String[][] list = {{"1", "混音岛", "分享你的混音", "true"}, {"2", "华山论剑", "睡眠经验交流", "true"},
				{"3", "灌水区", "随便聊聊", "false"}, {"4", "睡眠秘籍", "好睡眠的方法", "true"}};
		for (String[] f : list) {
			try {
				forums.put(Integer.valueOf(f[0]), new JSONObject().put("id", Integer.valueOf(f[0])).put("title", f[1])
						.put("subtitle", f[2]).put("img_url", "").put("head_bg_url", "")
						.put("is_recommend", Boolean.valueOf(f[3])));
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}

	static synchronized int nextId() {
		return nextId++;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** The member a request names, or null (guests may read but not write). */
	static AccountOps.Member member(JSONObject d) {
		return AccountOps.byId(String.valueOf(d.optInt("member_id")));
	}

	static String notLoggedIn() throws Exception {
		return AccountOps.error(1008, "not logged in");
	}

	static String name(AccountOps.Member m) {
		return m == null ? "" : m.info.optString("name", m.account);
	}

	/** Adds a thread as the member posted it and gives it an id. */
	public static JSONObject addThread(int memberId, int forumId, String title, String content,
			boolean anonymity) throws Exception {
		JSONObject t = new JSONObject();
		t.put("id", nextId());
		t.put("member_id", memberId);
		t.put("forum_id", forumId);
		JSONObject forum = forums.get(forumId);
		t.put("forum_name", forum == null ? "" : forum.getString("title"));
		t.put("title", title);
		t.put("content", content);
		t.put("is_anonymity", anonymity);
		t.put("created_date", now());
		AccountOps.Member m = AccountOps.byId(String.valueOf(memberId));
		t.put("user_name", name(m));
		t.put("user_avatar", m == null ? "" : m.info.optString("avatar"));
		t.put("view_count", 0);
		t.put("review_count", 0);
		t.put("like_count", 0);
		t.put("share_count", 0);
		t.put("is_extractive", false);
		t.put("recommend_type", 0);
		t.put("user_level", 1);
		t.put("is_official", false);
		t.put("is_great_master", false);
		t.put("pics", new JSONArray());
		t.put("audios", new JSONArray());
		t.put("mixAudios", new JSONArray());
		t.put("sleeps", new JSONArray());
		threads.put(t.getInt("id"), t);
		return t;
	}

	/** A copy of the thread as the member sees it (is_like, likes). */
	static JSONObject threadFor(JSONObject t, int memberId) throws Exception {
		JSONObject c = new JSONObject(t.toString());
		Set<Integer> likes = threadLikes.getOrDefault(t.getInt("id"), Collections.emptySet());
		c.put("is_like", likes.contains(memberId));
		c.put("like_count", likes.size());
		JSONArray users = new JSONArray();
		for (int id : likes) {
			AccountOps.Member m = AccountOps.byId(String.valueOf(id));
			users.put(new JSONObject().put("member_id", id).put("user_name", name(m)));
		}
		c.put("likes", users);
		// the post names its mix by the poster's synced mix_audio_id; the mix shows as that member synced it,
		// its icon the address of the cover it uploaded, if the server holds it (as SleepOps' Sync gives icon_url)
		SleepOps.MemberData poster = SleepOps.members.get(String.valueOf(t.getInt("member_id")));
		JSONArray mixes = c.optJSONArray("mixAudios");
		for (int i = 0; poster != null && mixes != null && i < mixes.length(); i++) {
			JSONObject held = poster.mixes.get(mixes.getJSONObject(i).optString("id"));
			if (held != null) {
				mixes.getJSONObject(i).put("title", held.optString("title"))
						.put("icon", AccountOps.photoUrl(AppServer.get(), held.optString("icon")));
			}
		}
		return c;
	}

	static JSONObject reviewFor(JSONObject r, int memberId) throws Exception {
		JSONObject c = new JSONObject(r.toString());
		Set<Integer> likes = reviewLikes.getOrDefault(r.getInt("id"), Collections.emptySet());
		c.put("is_like", likes.contains(memberId));
		c.put("like_count", likes.size());
		JSONArray subs = new JSONArray();
		for (JSONObject s : sorted(subreviews, "review_id", r.getInt("id"), false)) {
			subs.put(s);
		}
		c.put("subreviews", subs);
		c.put("review_count", subs.length());
		return c;
	}

	/** The items of a map whose field equals value, by id, newest first unless ascending. */
	static List<JSONObject> sorted(Map<Integer, JSONObject> items, String field, int value, boolean ascending) {
		List<JSONObject> list = new ArrayList<>();
		for (JSONObject o : items.values()) {
			if (field == null || o.optInt(field) == value) {
				list.add(o);
			}
		}
		list.sort((a, b) -> ascending ? a.optInt("id") - b.optInt("id") : b.optInt("id") - a.optInt("id"));
		return list;
	}

	/** One page of a list: {"total_number": n, key: [...]}. */
	static JSONObject page(JSONObject d, List<JSONObject> all, String key) throws Exception {
		int size = d.optInt("page_size", 10);
		int index = Math.max(1, d.optInt("page_index", 1));
		JSONArray arr = new JSONArray();
		for (int i = (index - 1) * size; i < all.size() && i < index * size; i++) {
			arr.put(all.get(i));
		}
		return new JSONObject().put("total_number", all.size()).put(key, arr);
	}

	static JSONObject forumFor(JSONObject f, int memberId) throws Exception {
		return new JSONObject(f.toString()).put("is_join",
				joined.getOrDefault(memberId, Collections.emptySet()).contains(f.getInt("id")));
	}

	static List<JSONObject> forumList(int memberId, boolean joinedOnly, boolean recommendedOnly) throws Exception {
		List<JSONObject> list = new ArrayList<>();
		for (JSONObject f : sorted(forums, null, 0, true)) {
			JSONObject c = forumFor(f, memberId);
			if ((!joinedOnly || c.getBoolean("is_join")) && (!recommendedOnly || f.getBoolean("is_recommend"))) {
				list.add(c);
			}
		}
		return list;
	}

	static void notify(int memberId, String type, int from, int threadId, int reviewId, String content) throws Exception {
		if (memberId == from) {
			return;
		}
		AccountOps.Member m = AccountOps.byId(String.valueOf(from));
		notices.computeIfAbsent(memberId, k -> Collections.synchronizedList(new ArrayList<>())).add(0,
				new JSONObject().put("id", reviewId > 0 ? reviewId : nextId()).put("review_id", reviewId).put("type", type).put("member_id", from).put("name", name(m))
						.put("avatar", m == null ? "" : m.info.optString("avatar")).put("thread_id", threadId)
						.put("content", content).put("time", now()).put("unread", true));
	}

	static int reviewId(JSONObject d) {
		return d.has("review_id") ? d.optInt("review_id") : d.optInt("reviews_id");
	}

	/** The photos a post or review names, as UploadPhoto stored them: each shown at its address. */
	static JSONArray pics(AppServer s, JSONArray sent) throws Exception {
		JSONArray pics = new JSONArray();
		for (int i = 0; sent != null && i < sent.length(); i++) {
			String url = s.baseUrl() + "/photo/" + sent.getJSONObject(i).optString("name");
			pics.put(new JSONObject().put("name", sent.getJSONObject(i).optString("name")).put("url", url).put("icon_preview", url));
		}
		return pics;
	}

	static void register(AppServer s) {
		s.soap("GetBBSHomeInfo", p -> {
			JSONObject d = AppServer.dataJson(p);
			int me = d.optInt("member_id");
			JSONArray recommend = new JSONArray(forumList(me, false, true));
			JSONArray mine = new JSONArray(forumList(me, true, false));
			// the server has no ads to show
			return AccountOps.ok(new JSONObject().put("ad", new JSONArray()).put("recommend_forums", recommend)
					.put("my_forums", mine));
		});
		s.soap("GetBBSHomeNavigationBar", p -> {
			JSONArray bars = new JSONArray();
			for (String[] b : NAVIGATION) {
				bars.put(new JSONObject().put("id", Integer.valueOf(b[0])).put("title", b[1]));
			}
			return AccountOps.ok(new JSONObject().put("navigation_bar", bars));
		});
		s.soap("GetBBSThreadByNavigationBarId", p -> {
			JSONObject d = AppServer.dataJson(p);
			int me = d.optInt("member_id");
			List<JSONObject> list = new ArrayList<>();
			for (JSONObject t : sorted(threads, null, 0, false)) {
				if (d.optInt("navigation_bar_id", 1) != 2 || t.optBoolean("is_extractive")) {
					list.add(threadFor(t, me));
				}
			}
			return AccountOps.ok(page(d, list, "threads"));
		});
		AppServer.SoapOp forumsOp = p -> {
			JSONObject d = AppServer.dataJson(p);
			return AccountOps.ok(page(d, forumList(d.optInt("member_id"), false, false), "forums"));
		};
		s.soap("GetBBSForums", forumsOp);
		s.soap("GetBBSForumInfo", forumsOp);
		s.soap("GetBBSForumInfoById", p -> {
			JSONObject d = AppServer.dataJson(p);
			JSONObject f = forums.get(d.optInt("forum_id"));
			return f == null ? AccountOps.error(404, "forum not found")
					: AccountOps.ok(forumFor(f, d.optInt("member_id")));
		});
		AppServer.SoapOp joinOp = p -> {
			JSONObject d = AppServer.dataJson(p);
			AccountOps.Member m = member(d);
			if (m == null) {
				return notLoggedIn();
			}
			if (!forums.containsKey(d.optInt("forum_id"))) {
				return AccountOps.error(404, "forum not found");
			}
			joined.computeIfAbsent(m.id, k -> ConcurrentHashMap.newKeySet()).add(d.optInt("forum_id"));
			return AccountOps.ok(null);
		};
		s.soap("AddMyForum", joinOp);
		s.soap("AddMyBBSForum", joinOp);
		AppServer.SoapOp quitOp = p -> {
			JSONObject d = AppServer.dataJson(p);
			AccountOps.Member m = member(d);
			if (m == null) {
				return notLoggedIn();
			}
			joined.getOrDefault(m.id, ConcurrentHashMap.newKeySet()).remove(d.optInt("forum_id"));
			return AccountOps.ok(null);
		};
		s.soap("DeleteMyForum", quitOp);
		s.soap("DeleteMyBBSForum", quitOp);
		s.soap("GetBBSThreadsByForumId", p -> {
			JSONObject d = AppServer.dataJson(p);
			int me = d.optInt("member_id");
			// the forum's tabs: search_type 0 all, 3 hot (reviewed or liked, the most first), 2 essence
			int type = d.optInt("search_type");
			List<JSONObject> list = new ArrayList<>();
			for (JSONObject t : sorted(threads, "forum_id", d.optInt("forum_id"), false)) {
				if (type != 2 || t.optBoolean("is_extractive")) {
					list.add(threadFor(t, me));
				}
			}
			if (type == 3) {
				list.removeIf(c -> c.optInt("review_count") + c.optInt("like_count") == 0);
				list.sort((a, b) -> b.optInt("review_count") + b.optInt("like_count") - a.optInt("review_count") - a.optInt("like_count"));
			}
			return AccountOps.ok(page(d, list, "threads").put("role", "member").put("stick", new JSONArray()));
		});
		s.soap("GetBBSThreadsByMemberId", p -> {
			JSONObject d = AppServer.dataJson(p);
			List<JSONObject> list = new ArrayList<>();
			int target = d.has("target_member_id") ? d.optInt("target_member_id") : d.optInt("memberId");
			for (JSONObject t : sorted(threads, "member_id", target, false)) {
				if (!t.optBoolean("is_anonymity") || target == d.optInt("member_id")) {
					list.add(threadFor(t, d.optInt("member_id")));
				}
			}
			return AccountOps.ok(page(d, list, "threads"));
		});
		s.soap("GetBBSMyThreads", p -> {
			JSONObject d = AppServer.dataJson(p);
			List<JSONObject> list = new ArrayList<>();
			for (JSONObject t : sorted(threads, "member_id", d.optInt("member_id"), false)) {
				list.add(threadFor(t, d.optInt("member_id")));
			}
			return AccountOps.ok(page(d, list, "threads"));
		});
		s.soap("GetBBSMyReviews", p -> {
			JSONObject d = AppServer.dataJson(p);
			List<JSONObject> list = new ArrayList<>();
			for (JSONObject r : sorted(reviews, "member_id", d.optInt("member_id"), false)) {
				JSONObject t = threads.get(r.getInt("thread_id"));
				if (t != null) {
					list.add(new JSONObject().put("id", r.getInt("id")).put("content", r.getString("content"))
							.put("created_date", r.getString("created_date")).put("thread", threadFor(t, d.optInt("member_id"))));
				}
			}
			return AccountOps.ok(page(d, list, "threads"));
		});
		// ads are an outside service: this stand-in has none to show
		s.soap("GetAD", p -> AccountOps.ok(new JSONObject().put("ad", new JSONArray())));
		s.soap("AddThread", p -> {
			JSONObject d = AppServer.dataJson(p);
			if (member(d) == null) {
				return notLoggedIn();
			}
			if (!forums.containsKey(d.optInt("forum_id"))) {
				return AccountOps.error(404, "forum not found");
			}
			if (d.optString("title").trim().isEmpty() && d.optString("content").trim().isEmpty()) {
				return AccountOps.error(2, "empty post");
			}
			JSONObject t = addThread(d.optInt("member_id"), d.optInt("forum_id"), d.optString("title"),
					d.optString("content"), d.optBoolean("is_anonymity"));
			t.put("mixAudios", d.optJSONArray("mix_audios") == null ? new JSONArray() : d.getJSONArray("mix_audios"));
			t.put("sleeps", d.optJSONArray("sleeps") == null ? new JSONArray() : d.getJSONArray("sleeps"));
			t.put("pics", pics(s, d.optJSONArray("pics")));
			return AccountOps.ok(new JSONObject().put("id", t.getInt("id")));
		});
		s.soap("GetThreadInfoById", p -> {
			JSONObject d = AppServer.dataJson(p);
			JSONObject t = threads.get(d.optInt("thread_id"));
			if (t == null) {
				return AccountOps.error(404, "thread not found");
			}
			synchronized (t) {
				t.put("view_count", t.getInt("view_count") + 1);
			}
			return AccountOps.ok(threadFor(t, d.optInt("member_id")));
		});
		s.soap("DeleteThread", p -> {
			JSONObject d = AppServer.dataJson(p);
			JSONObject t = threads.get(d.optInt("thread_id"));
			if (t == null) {
				return AccountOps.error(404, "thread not found");
			}
			if (member(d) == null || t.getInt("member_id") != d.optInt("member_id")) {
				return AccountOps.error(6, "no permission");
			}
			threads.remove(t.getInt("id"));
			for (JSONObject r : sorted(reviews, "thread_id", t.getInt("id"), true)) {
				reviews.remove(r.getInt("id"));
			}
			return AccountOps.ok(null);
		});
		s.soap("GetBBSThreadForShare", p -> {
			JSONObject d = AppServer.dataJson(p);
			JSONObject t = threads.get(d.optInt("thread_id"));
			if (t == null) {
				return AccountOps.error(404, "thread not found");
			}
			synchronized (t) {
				t.put("share_count", t.getInt("share_count") + 1);
			}
			return AccountOps.ok(new JSONObject().put("url", AppServer.get().baseUrl() + "/bbs/thread/" + t.getInt("id")));
		});
		s.soap("AddLikeThread", p -> like(threadLikes, threads, AppServer.dataJson(p), true));
		s.soap("DeleteLikeThread", p -> like(threadLikes, threads, AppServer.dataJson(p), false));
		s.soap("AddLikeThreadReview", p -> like(reviewLikes, reviews, AppServer.dataJson(p), true));
		s.soap("DeleteLikeThreadReview", p -> like(reviewLikes, reviews, AppServer.dataJson(p), false));
		s.soap("GetBBSReviewsByThreadId", p -> {
			JSONObject d = AppServer.dataJson(p);
			JSONObject t = threads.get(d.optInt("thread_id"));
			if (t == null) {
				return AccountOps.error(404, "thread not found");
			}
			List<JSONObject> list = new ArrayList<>();
			for (JSONObject r : sorted(reviews, "thread_id", t.getInt("id"), !d.optBoolean("is_desc"))) {
				if (!d.optBoolean("is_view_owner") || r.getInt("member_id") == t.getInt("member_id")) {
					list.add(reviewFor(r, d.optInt("member_id")));
				}
			}
			return AccountOps.ok(page(d, list, "reviews"));
		});
		s.soap("GetThreadReviewInfoById", p -> {
			JSONObject d = AppServer.dataJson(p);
			JSONObject r = reviews.get(reviewId(d));
			if (r == null) {
				return AccountOps.error(404, "review not found");
			}
			JSONObject c = reviewFor(r, d.optInt("member_id"));
			JSONArray users = new JSONArray();
			for (int id : reviewLikes.getOrDefault(r.getInt("id"), Collections.emptySet())) {
				users.put(new JSONObject().put("member_id", id).put("user_name", name(AccountOps.byId(String.valueOf(id)))));
			}
			return AccountOps.ok(c.put("likes", users));
		});
		s.soap("AddReview", p -> {
			JSONObject d = AppServer.dataJson(p);
			AccountOps.Member m = member(d);
			if (m == null) {
				return notLoggedIn();
			}
			JSONObject t = threads.get(d.optInt("thread_id"));
			if (t == null) {
				return AccountOps.error(404, "thread not found");
			}
			if (d.optString("content").trim().isEmpty()) {
				return AccountOps.error(2, "empty review");
			}
			JSONObject r = new JSONObject();
			synchronized (t) {
				t.put("review_count", t.getInt("review_count") + 1);
				r.put("floor", t.getInt("review_count"));
			}
			r.put("id", nextId()).put("thread_id", t.getInt("id")).put("member_id", m.id).put("user_name", name(m))
					.put("user_avatar", m.info.optString("avatar")).put("content", d.optString("content"))
					.put("created_date", now()).put("is_anonymity", d.optBoolean("is_anonymity"))
					.put("user_level", 1).put("is_official", false);
			if (d.optJSONArray("pics") != null) {
				r.put("pics", pics(s, d.getJSONArray("pics")));
			}
			reviews.put(r.getInt("id"), r);
			notify(t.getInt("member_id"), "review", m.id, t.getInt("id"), r.getInt("id"), r.getString("content"));
			return AccountOps.ok(new JSONObject().put("id", r.getInt("id")).put("floor", r.getInt("floor")));
		});
		s.soap("DeleteThreadReview", p -> {
			JSONObject d = AppServer.dataJson(p);
			JSONObject r = reviews.get(reviewId(d));
			if (r == null) {
				return AccountOps.error(404, "review not found");
			}
			if (member(d) == null || r.getInt("member_id") != d.optInt("member_id")) {
				return AccountOps.error(6, "no permission");
			}
			reviews.remove(r.getInt("id"));
			return AccountOps.ok(null);
		});
		s.soap("AddSubReview", p -> {
			JSONObject d = AppServer.dataJson(p);
			AccountOps.Member m = member(d);
			if (m == null) {
				return notLoggedIn();
			}
			JSONObject r = reviews.get(reviewId(d));
			if (r == null) {
				return AccountOps.error(404, "review not found");
			}
			if (d.optString("content").trim().isEmpty()) {
				return AccountOps.error(2, "empty reply");
			}
			int target = d.has("target_member_id") ? d.optInt("target_member_id") : r.getInt("member_id");
			JSONObject sub = new JSONObject().put("id", nextId()).put("review_id", r.getInt("id"))
					.put("member_id", m.id).put("name", name(m)).put("target_member_id", target)
					.put("target_name", name(AccountOps.byId(String.valueOf(target))))
					.put("content", d.optString("content")).put("date", now());
			subreviews.put(sub.getInt("id"), sub);
			notify(target, "review", m.id, r.getInt("thread_id"), r.getInt("id"), sub.getString("content"));
			return AccountOps.ok(new JSONObject().put("id", sub.getInt("id")));
		});
		s.soap("GetBBSSubReviewsByReviewId", p -> {
			JSONObject d = AppServer.dataJson(p);
			if (!reviews.containsKey(reviewId(d))) {
				return AccountOps.error(404, "review not found");
			}
			return AccountOps.ok(page(d, sorted(subreviews, "review_id", reviewId(d), true), "subreviews"));
		});
		s.soap("BBSReport", p -> {
			JSONObject d = AppServer.dataJson(p);
			if (member(d) == null) {
				return notLoggedIn();
			}
			reports.add(new JSONObject().put("thread_id", d.optInt("thread_id")).put("review_id", reviewId(d))
					.put("member_id", d.optInt("member_id")));
			return AccountOps.ok(null);
		});
		// forum administration: no member of this server is a forum administrator
		AppServer.SoapOp adminOp = p -> AccountOps.error(6, "no permission");
		s.soap("SetBBSForumBlackName", adminOp);
		s.soap("BBSAdminManageForThread", adminOp);
		s.soap("IsNewMessage", p -> {
			JSONObject d = AppServer.dataJson(p);
			int me = d.optInt("member_id");
			boolean news = unread(me, "review") + unread(me, "like") > 0;
			for (JSONObject l : letters) {
				news |= l.getInt("receiver_id") == me && !l.getBoolean("read");
			}
			return AccountOps.ok(new JSONObject().put("is_news", news));
		});
		s.soap("GetCommentMessages", p -> noticePage(AppServer.dataJson(p), "review"));
		s.soap("GetLikeMessages", p -> noticePage(AppServer.dataJson(p), "like"));
		// the server sends no system notices
		s.soap("GetSystemNotices", p -> noticePage(AppServer.dataJson(p), "system"));
		s.soap("ClearMessageCount", p -> {
			JSONObject d = AppServer.dataJson(p);
			String type = d.optInt("type") == 1 ? "review" : d.optInt("type") == 2 ? "like" : "system";
			for (JSONObject n : notices.getOrDefault(d.optInt("member_id"), Collections.emptyList())) {
				if (n.getString("type").equals(type)) {
					n.put("unread", false);
				}
			}
			return AccountOps.ok(null);
		});
		s.soap("GetMessageCenterInfo", p -> {
			JSONObject d = AppServer.dataJson(p);
			AccountOps.Member m = member(d);
			if (m == null) {
				return notLoggedIn();
			}
			JSONArray list = new JSONArray();
			if (!d.optBoolean("is_history")) {
				// the three fixed rows: system notices, comments, likes
				list.put(new JSONObject().put("notice_count", unread(m.id, "system")));
				list.put(new JSONObject().put("comment_count", unread(m.id, "review")));
				list.put(new JSONObject().put("like_count", unread(m.id, "like")));
			}
			// one row per member written with, the latest letter first
			Map<Integer, JSONObject> rows = new java.util.LinkedHashMap<>();
			List<JSONObject> all = new ArrayList<>(letters);
			Collections.reverse(all);
			for (JSONObject l : all) {
				int other = l.getInt("sender_id") == m.id ? l.getInt("receiver_id") : l.getInt("sender_id");
				if (l.getInt("sender_id") != m.id && l.getInt("receiver_id") != m.id
						|| shielded.getOrDefault(m.id, Collections.emptySet()).contains(other)) {
					continue;
				}
				JSONObject row = rows.get(other);
				if (row == null) {
					AccountOps.Member o = AccountOps.byId(String.valueOf(other));
					row = new JSONObject().put("member_id", other).put("name", name(o))
							.put("avatar", o == null ? "" : o.info.optString("avatar"))
							.put("content", l.getString("content")).put("time", l.getString("time")).put("unread_count", 0);
					rows.put(other, row);
				}
				if (l.getInt("receiver_id") == m.id && !l.getBoolean("read")) {
					row.put("unread_count", row.getInt("unread_count") + 1);
				}
			}
			for (JSONObject row : rows.values()) {
				list.put(row);
			}
			return AccountOps.ok(new JSONObject().put("total_number", list.length()).put("list", list));
		});
		s.soap("SendPrivateLetter", p -> {
			JSONObject d = AppServer.dataJson(p);
			AccountOps.Member m = member(d);
			if (m == null) {
				return notLoggedIn();
			}
			int to = d.optInt("target_member_id");
			if (AccountOps.byId(String.valueOf(to)) == null) {
				return AccountOps.error(4, "no such member");
			}
			if (shielded.getOrDefault(to, Collections.emptySet()).contains(m.id)) {
				return AccountOps.error(6, "shielded");
			}
			// not 2: the letter screen's handler takes what 2 as a scroll position
			if (d.optString("content").trim().isEmpty()) {
				return AccountOps.error(66, "empty letter");
			}
			letters.add(new JSONObject().put("sender_id", m.id).put("receiver_id", to)
					.put("content", d.optString("content")).put("time", now()).put("read", false));
			return AccountOps.ok(null);
		});
		s.soap("GetPrivateLetter", p -> {
			JSONObject d = AppServer.dataJson(p);
			AccountOps.Member m = member(d);
			if (m == null) {
				return notLoggedIn();
			}
			int other = d.optInt("target_member_id");
			String time = d.optString("time", "");
			JSONArray list = new JSONArray();
			for (JSONObject l : new ArrayList<>(letters)) {
				boolean between = l.getInt("sender_id") == m.id && l.getInt("receiver_id") == other
						|| l.getInt("sender_id") == other && l.getInt("receiver_id") == m.id;
				// history: the letters before time; else the letters after it
				boolean inRange = time.isEmpty() || (d.optBoolean("is_history") ? l.getString("time").compareTo(time) < 0
						: l.getString("time").compareTo(time) > 0);
				if (between && inRange) {
					list.put(new JSONObject(l.toString()));
					if (l.getInt("receiver_id") == m.id) {
						l.put("read", true);
					}
				}
			}
			return AccountOps.ok(new JSONObject().put("total_number", list.length()).put("list", list));
		});
		s.soap("ShieldPrivateLetter", p -> {
			JSONObject d = AppServer.dataJson(p);
			AccountOps.Member m = member(d);
			if (m == null) {
				return notLoggedIn();
			}
			shielded.computeIfAbsent(m.id, k -> ConcurrentHashMap.newKeySet()).add(d.optInt("target_member_id"));
			return AccountOps.ok(null);
		});
		s.soap("GetBBSMemberInfo", p -> {
			JSONObject d = AppServer.dataJson(p);
			AccountOps.Member o = AccountOps.byId(String.valueOf(d.optInt("memberId")));
			if (o == null) {
				return AccountOps.error(4, "no such member");
			}
			return AccountOps.ok(new JSONObject().put("id", o.id).put("name", name(o))
					.put("avatar", o.info.optString("avatar")).put("avatar_bg", ""));
		});
	}

	static int unread(int memberId, String type) throws Exception {
		int n = 0;
		for (JSONObject x : notices.getOrDefault(memberId, Collections.emptyList())) {
			if (x.getString("type").equals(type) && x.getBoolean("unread")) {
				n++;
			}
		}
		return n;
	}

	static String noticePage(JSONObject d, String type) throws Exception {
		List<JSONObject> list = new ArrayList<>();
		for (JSONObject x : new ArrayList<>(notices.getOrDefault(d.optInt("member_id"), Collections.emptyList()))) {
			if (x.getString("type").equals(type)) {
				list.add(x);
			}
		}
		JSONObject page = page(d, list, "list");
		return AccountOps.ok(page);
	}

	/** Likes or unlikes a thread or review for the member; a second like is refused. */
	static String like(Map<Integer, Set<Integer>> likes, Map<Integer, JSONObject> items, JSONObject d, boolean add)
			throws Exception {
		AccountOps.Member m = member(d);
		if (m == null) {
			return notLoggedIn();
		}
		boolean review = items == reviews;
		int id = review ? reviewId(d) : d.optInt("thread_id");
		JSONObject item = items.get(id);
		if (item == null) {
			return AccountOps.error(404, review ? "review not found" : "thread not found");
		}
		Set<Integer> set = likes.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet());
		if (add ? !set.add(m.id) : !set.remove(m.id)) {
			return AccountOps.error(3, add ? "already liked" : "not liked");
		}
		if (add) {
			notify(item.getInt("member_id"), "like", m.id, review ? item.getInt("thread_id") : id, review ? id : 0, "");
		}
		return AccountOps.ok(new JSONObject().put("like_count", set.size()));
	}
}
