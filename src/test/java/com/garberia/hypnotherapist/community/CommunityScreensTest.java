/*
 * Drives the community screens under Robolectric against a local server whose data sits in static
 * collections of AccountOps, CommunityOps and SleepOps. The screens covered are the forum home, a
 * forum's thread list, thread details, review replies, the post composers and the photo gallery.
 * Each test seeds those collections, builds an activity from an Intent carrying an id or dto
 * extra, and simulates clicks or activity results. It then polls with await until background
 * requests have answered through the main looper, and asserts on adapters, views and the JSON the
 * server stored. setUp registers members 6001 ("cat") and 6002 ("dan") and logs in as 6001, so a
 * test's own actions run as cat unless it calls login again.
 */
package com.garberia.hypnotherapist.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.entity.ForumInfo;
import com.garberia.hypnotherapist.community.pictures.GalleryActivity;
import com.garberia.hypnotherapist.community.pictures.util.ImageItem;
import com.garberia.hypnotherapist.community.pictures.util.PictureHolder;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.data.AppPreferences;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import server.AccountOps;
import server.AppServer;
import server.CommunityOps;

/** The community screens the main screen opens, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class CommunityScreensTest {
	/**
	 * The Robolectric application; login casts it to Config, so these tests need the application
	 * class to implement Config.
	 */
	private Context context;

	/**
	 * Registers a member in AccountOps.members under its account name with client key "key" plus
	 * the id, the same key login writes, so requests signed by the app match this member.
	 */
	static void member(int id, String name) throws Exception {
		AccountOps.Member m = new AccountOps.Member();
		m.id = id;
		m.account = name;
		m.clientKey = "key" + id;
		m.info.put("name", name);
		AccountOps.members.put(name, m);
	}

	/**
	 * Makes the app act as the given member by writing id, user name and client key to
	 * AppPreferences and id and key to Config; for example login(6001) writes "key6001", matching
	 * member(6001, "cat"). The stored user name is "member" plus the id, not the account name.
	 */
	private void login(int id) {
		AppPreferences.setMemberId(context, id);
		AppPreferences.setUserName(context, "member" + id);
		AppPreferences.setClientKey(context, "key" + id);
		((Config) context).setChannelId(id);
		((Config) context).setImei("key" + id);
	}

	/**
	 * Polls up to 200 times, each round sleeping 25 ms of real time and then advancing the main
	 * looper by 100 ms, so background replies posted to handlers get run. It never fails on a
	 * timeout; the caller's assertion reports it.
	 */
	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		// One more 200 ms of looper time, so callbacks queued by the answer that met the
		// condition, such as adapter refreshes, have run before the caller asserts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	@Before
	public void setUp() throws Exception {
		AppServer.start();
		context = RuntimeEnvironment.getApplication();
		member(6001, "cat");
		member(6002, "dan");
		login(6001);
		// Both collections are static and outlive a test; clearing photos leaves AccountOps.photos
		// holding only the photos this test uploads, which the photo URL checks rely on.
		PictureHolder.selectedImages.clear();
		AccountOps.photos.clear();
	}

	@Test
	public void homeShowsMyForumsTheRecommendedOnesAndTheNewestThreads() throws Exception {
		// Joins member 6001 to forum 1, creating a concurrent set the first time so the server
		// side can read it while the test writes.
		CommunityOps.joined.computeIfAbsent(6001, k -> ConcurrentHashMap.newKeySet()).add(1);
		CommunityOps.addThread(6002, 1, "First night", "Slept well", false);
		final CommunityActivity home = Robolectric.buildActivity(CommunityActivity.class).setup().get();
		// Waits for both the newest-threads list and the my-forums adapter, since the assertions
		// below read both.
		await(() -> home.listAdapter.getCount() > 0 && home.myForumsAdapter != null);
		assertEquals(1, home.myForumsAdapter.getCount());
		// Forum 1 is the only joined forum, so the title checked here is the one CommunityOps
		// holds for forum 1.
		assertEquals("混音岛", ((ForumInfo) home.myForumsAdapter.getItem(0)).getTitle());
		assertTrue(home.recommendForumsAdapter.getCount() > 0);
		assertEquals("First night", ((com.garberia.hypnotherapist.community.entity.ForumThread) home.listAdapter.getItem(0)).getTitle());
	}

	@Test
	public void aForumListsItsThreadsPageByPage() throws Exception {
		// Drops every thread already in forum 1 so the forum holds exactly the 12 added below.
		for (JSONObject x : CommunityOps.threads.values()) {
			if (x.optInt("forum_id") == 1) {
				CommunityOps.threads.remove(x.getInt("id"));
			}
		}
		// Twelve threads give a full first page of 10 and a second page of 2, which the two counts
		// below check.
		for (int i = 1; i <= 12; i++) {
			CommunityOps.addThread(6002, 1, "Thread " + i, "Content " + i, false);
		}
		Intent intent = new Intent(context, PostListActivity.class).putExtra("id", 1);
		final PostListActivity forum = Robolectric.buildActivity(PostListActivity.class, intent).setup().get();
		await(() -> forum.listAdapter != null && forum.listAdapter.getCount() >= 10);
		// The ListView's adapter wraps the list adapter with header and footer views, so these are
		// subtracted to count thread rows only.
		assertEquals(10, forum.listView.getAdapter().getCount() - forum.listView.getHeaderViewsCount() - forum.listView.getFooterViewsCount());
		// the user scrolls to the end of the list: the next page comes
		forum.listView.onScroll(forum.listView, 8, 4, forum.listView.getAdapter().getCount());
		// Waiting on 12 rows means the second page has been appended to the first, not replaced
		// it.
		await(() -> forum.listView.getAdapter().getCount() - forum.listView.getHeaderViewsCount() >= 12);
		assertEquals(12, forum.listView.getAdapter().getCount() - forum.listView.getHeaderViewsCount() - forum.listView.getFooterViewsCount());
	}

	/** The forum could not be loaded; a post the member sends from it anyway comes back to the list. */
	@Test
	public void aPostSentFromAForumThatDidNotLoadComesBack() throws Exception {
		// No forum with id 99 is seeded, so loading fails; the test waits until the owls_cry view
		// is shown, which happens only after that failure.
		Intent intent = new Intent(context, PostListActivity.class).putExtra("id", 99);
		final PostListActivity forum = Robolectric.buildActivity(PostListActivity.class, intent).setup().get();
		await(() -> forum.findViewById(R.id.owls_cry).getVisibility() == View.VISIBLE);
		// The right title button opens the composer; its result, code 3 with a thread as "dto", is
		// fed back below, and the screen must not close on it.
		forum.findViewById(R.id.title_ib_right).performClick();
		com.garberia.hypnotherapist.community.entity.ForumThread sent = new com.garberia.hypnotherapist.community.entity.ForumThread();
		sent.setTitle("Hello");
		shadowOf(forum).receiveResult(shadowOf(forum).getNextStartedActivity(), 3, new Intent().putExtra("dto", sent));
		assertTrue(!forum.isFinishing());
	}

	/**
	 * Thread rows shown, with header and footer views left out of the count.
	 */
	static int rows(PostListActivity list) {
		return list.listView.getAdapter().getCount() - list.listView.getHeaderViewsCount() - list.listView.getFooterViewsCount();
	}

	/**
	 * getItemAtPosition counts header views too, so the header count is added to reach the i-th
	 * thread.
	 */
	static String row(PostListActivity list, int i) {
		return ((com.garberia.hypnotherapist.community.entity.ForumThread) list.listView.getItemAtPosition(list.listView.getHeaderViewsCount() + i)).getTitle();
	}

	@Test
	public void theForumsTabsShowAllHotAndEssenceThreadsAndBackCloses() throws Exception {
		// Empties forum 3 so the tabs' counts below are exactly 3, 1 and 1.
		CommunityOps.threads.values().removeIf(x -> x.optInt("forum_id") == 3);
		CommunityOps.addThread(6002, 3, "Counting sheep", "Does it ever work?", false);
		JSONObject liked = CommunityOps.addThread(6002, 3, "White noise", "A fan all night", false);
		// A like from 6001 on "White noise" makes it the only thread the hot tab should list.
		CommunityOps.threadLikes.put(liked.getInt("id"), ConcurrentHashMap.newKeySet());
		CommunityOps.threadLikes.get(liked.getInt("id")).add(6001);
		// is_extractive marks "Warm milk" as the only thread the essence tab should list.
		CommunityOps.addThread(6002, 3, "Warm milk", "An old trick", false).put("is_extractive", true);
		Intent intent = new Intent(context, PostListActivity.class).putExtra("id", 3);
		final PostListActivity list = Robolectric.buildActivity(PostListActivity.class, intent).setup().get();
		// The adapter is checked for null first because rows dereferences it.
		await(() -> list.listView.getAdapter() != null && rows(list) == 3);
		TextView hot = list.findViewById(R.id.hot);
		assertEquals(context.getString(R.string.word_hot), hot.getText().toString());
		hot.performClick();
		await(() -> rows(list) == 1 && row(list, 0).equals("White noise"));
		assertEquals("White noise", row(list, 0));
		list.findViewById(R.id.essence).performClick();
		await(() -> rows(list) == 1 && row(list, 0).equals("Warm milk"));
		assertEquals("Warm milk", row(list, 0));
		list.findViewById(R.id.all).performClick();
		await(() -> rows(list) == 3);
		assertEquals(3, rows(list));
		// The left title button is the screen's back control; it must finish the activity.
		list.findViewById(R.id.title_ib_left).performClick();
		assertTrue(list.isFinishing());
	}

	@Test
	public void aThreadOpensAndTakesTheMembersReview() throws Exception {
		JSONObject t = CommunityOps.addThread(6002, 3, "Snoring", "What helps?", false);
		Intent intent = new Intent(context, DetailsActivity.class).putExtra("thread_id", t.getInt("id"));
		final DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
		// thread is set once the details request has answered.
		await(() -> details.thread != null);
		assertEquals("Snoring", details.thread.getTitle());
		// the (empty) review list has loaded before the member writes, as on a phone
		java.lang.reflect.Field loading = com.garberia.hypnotherapist.util.omeview.xlist.BaseListView.class.getDeclaredField("loading");
		loading.setAccessible(true);
		await(() -> { try { return !loading.getBoolean(details.listView); } catch (IllegalAccessException e) { return false; } });
		// the member writes a review from the thread screen
		details.findViewById(R.id.thread_comment).performClick();
		// with a photo picked in the album
		details.findViewById(R.id.reply_picture).performClick();
		// Stands for the album pick: the photo is put into the static PictureHolder list, then the
		// album activity's result, code 3 with ImmShow, is delivered to the screen.
		PictureHolder.selectedImages.add(photo("side.jpg"));
		shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivity(), 3, new Intent().putExtra("ImmShow", true));
		((EditText) details.findViewById(R.id.thread_detail_comment)).setText("Sleep on the side");
		details.findViewById(R.id.thread_btn_sendComment).performClick();
		await(() -> details.commentAdapter != null && details.commentAdapter.getCount() > 0);
		// The server counts the new review on the thread JSON itself.
		assertEquals(1, t.getInt("review_count"));
		assertEquals("Sleep on the side", details.commentAdapter.getList().get(0).getContent());
		// the review shows the photo to whoever opens the thread
		final DetailsActivity again = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
		await(() -> again.commentAdapter != null && again.commentAdapter.getCount() > 0);
		String url = again.commentAdapter.getList().get(0).getPics().get(0).getUrl();
		// AccountOps.photos was cleared in setUp, so its one key is the photo this review
		// uploaded.
		assertTrue(url, url.endsWith("/photo/" + AccountOps.photos.keySet().iterator().next()));
		// Back is tapped on the first screen, which the second one left running.
		details.findViewById(R.id.title_ib_left).performClick();
		assertTrue(details.isFinishing());
	}

	/** The screen turns while the member writes a review: the review written so far stays. */
	@Test
	public void aReviewBeingWrittenStaysWhenTheThreadScreenTurns() throws Exception {
		JSONObject t = CommunityOps.addThread(6002, 3, "Night sweats", "Any advice?", false);
		Intent intent = new Intent(context, DetailsActivity.class).putExtra("thread_id", t.getInt("id"));
		// The controller is kept because recreate replaces the activity; screen.get() then returns
		// the new instance.
		final ActivityController<DetailsActivity> screen = Robolectric.buildActivity(DetailsActivity.class, intent).setup();
		await(() -> screen.get().thread != null);
		((EditText) screen.get().findViewById(R.id.thread_detail_comment)).setText("A cooler room");
		// Runs the activity through teardown and rebuild as on a rotation; the typed text must
		// come back in the new instance's field.
		screen.recreate();
		await(() -> screen.get().thread != null);
		assertEquals("A cooler room", ((EditText) screen.get().findViewById(R.id.thread_detail_comment)).getText().toString());
	}

	/** The thread, with its mix, arrives after the screen has resumed; a tap on the cover plays the preview. */
	@Test
	public void aThreadsMixPreviewPlaysFromTheCover() throws Exception {
		// ShadowMediaPlayer needs media info for each data source it is given; this reports 60000
		// ms of audio with no preparation delay for any source.
		org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
		JSONObject t = CommunityOps.addThread(6002, 1, "Rain", "Listen to this", false);
		// Attaches a mix with a preview URL on the local server to the stored thread JSON, so the
		// details reply carries it.
		t.put("mixAudios", new org.json.JSONArray().put(new JSONObject().put("id", 5).put("title", "Night rain")
				.put("preview_audio", AppServer.get().baseUrl() + "/preview/5.mp3")));
		Intent intent = new Intent(context, DetailsActivity.class).putExtra("thread_id", t.getInt("id"));
		final DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
		// currentMix is set only after the thread has arrived, so the cover is tapped only once
		// the preview exists.
		await(() -> details.currentMix != null);
		details.findViewById(R.id.thread_detail_mix_cover).performClick();
		await(() -> details.audioHelper != null && details.audioHelper.mediaPlayer.isPlaying());
		assertTrue(details.audioHelper != null && details.audioHelper.mediaPlayer.isPlaying());
	}

	@Test
	public void theFirstLikeOfAThreadShowsTheMemberAmongTheLikers() throws Exception {
		JSONObject t = CommunityOps.addThread(6002, 3, "Dark room", "Blackout curtains?", false);
		Intent intent = new Intent(context, DetailsActivity.class).putExtra("thread_id", t.getInt("id"));
		final DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
		// photosAdapter holds the likers' pictures; with no likes yet it is empty.
		await(() -> details.photosAdapter != null);
		assertEquals(0, details.photosAdapter.getCount());
		details.findViewById(R.id.thread_like).performClick();
		await(() -> details.photosAdapter.getCount() > 0);
		assertEquals(1, details.photosAdapter.getCount());
		// The like must also reach the server's like set for this thread.
		assertTrue(CommunityOps.threadLikes.get(t.getInt("id")).contains(6001));
		assertEquals("1人点赞", details.praiseView.getText().toString());
	}

	@Test
	public void theOwnerRepliesToAnotherMembersReviewAndTheReplyNamesThatMember() throws Exception {
		// Cat, still logged in, writes a review on dan's thread by running AddReviewTask directly
		// on the app's thread pool.
		JSONObject t = CommunityOps.addThread(6002, 3, "Noisy street", "Earplugs?", false);
		com.garberia.hypnotherapist.community.entity.Review review = new com.garberia.hypnotherapist.community.entity.Review();
		review.setThreadId(t.getInt("id"));
		review.setContent("Foam ones work best");
		new com.garberia.hypnotherapist.community.task.AddReviewTask(context, review, new android.os.Handler(Looper.getMainLooper()))
				.executeOnExecutor(com.garberia.hypnotherapist.util.asynctask.RequestType.threadPoolExecutor, new Void[0]);
		// Waits until the server holds the review under the id the task gave it, so review.getId()
		// is usable below.
		await(() -> CommunityOps.reviews.containsKey(review.getId()));

		// Switches to dan, the thread's owner, before opening the screen.
		login(6002);
		Intent intent = new Intent(context, DetailsActivity.class).putExtra("thread_id", t.getInt("id"));
		final DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
		await(() -> details.commentAdapter != null && details.commentAdapter.getCount() > 0);
		// the reply button of cat's review
		details.commentAdapter.getView(0, null, details.listView).findViewById(R.id.message).performClick();
		// Runs whatever the tap posted to the main looper before the text is typed.
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) details.findViewById(R.id.thread_detail_comment)).setText("Thanks, ordering some");
		details.findViewById(R.id.thread_btn_sendComment).performClick();
		// The reply shows once the first review has its subreviews attached.
		await(() -> details.commentAdapter.getList().get(0).getSubreviews() != null);
		View row = details.commentAdapter.getView(0, null, details.listView);
		// Each review row holds its replies in a nested ListView; the reply's own row is built to
		// read its name field.
		ListAdapter replies = ((ListView) row.findViewById(R.id.comment_subcomment)).getAdapter();
		TextView shown = (TextView) replies.getView(0, null, (ListView) row.findViewById(R.id.comment_subcomment)).findViewById(R.id.name);
		// The reply row must show cat, the member whose review it answers.
		assertTrue(shown.getText().toString(), shown.getText().toString().contains("cat"));
		boolean stored = false;
		// Scans the server's replies for one by dan on cat's review.
		for (JSONObject x : CommunityOps.subreviews.values()) {
			stored |= x.optInt("review_id") == review.getId() && x.optInt("member_id") == 6002;
		}
		assertTrue(stored);
	}

	@Test
	public void aPostNeedsTitleAndContentAndReachesTheForum() throws Exception {
		// Forum 4 is the target; the composer gets it as the "dto" extra.
		ForumInfo forum = new ForumInfo();
		forum.setId(4);
		forum.setTitle("睡眠秘籍");
		Intent intent = new Intent(context, SendPostActivity.class).putExtra("dto", forum);
		SendPostActivity post = Robolectric.buildActivity(SendPostActivity.class, intent).setup().get();
		TextView send = post.findViewById(R.id.title_btn_right2);
		((EditText) post.findViewById(R.id.et_post_main_content)).setText("It works for me");
		// without a title the send button stays off
		assertTrue(!send.isEnabled());
		((EditText) post.findViewById(R.id.et_post_main_title)).setText("Early to bed");
		// Only when both title and content are set does send turn on.
		assertTrue(send.isEnabled());
		// with a photo from the album
		PictureHolder.selectedImages.add(photo("bed.jpg"));
		// Sends and opens the new thread in a fresh details screen.
		final DetailsActivity details = sendAndOpen(send, "Early to bed");
		// The thread is looked up by the id sendAndOpen put into the details screen's Intent.
		JSONObject made = CommunityOps.threads.get(details.getIntent().getIntExtra("thread_id", 0));
		assertTrue(made.optInt("forum_id") == 4 && made.optInt("member_id") == 6001);
		await(() -> details.thread != null);
		// The one picked photo appears as one row in the thread's picture list.
		assertEquals(1, ((ListView) details.findViewById(R.id.details_picture)).getAdapter().getCount());
		// The thread's photo URL ends with the key of the one photo this test uploaded.
		assertTrue(details.thread.getPics().get(0).getUrl().endsWith("/photo/" + AccountOps.photos.keySet().iterator().next()));
	}

	/** A picked photo that can't be uploaded (gone from the phone): the post is not sent and the member is told. */
	@Test
	public void aPostWhosePhotoFailsToUploadIsNotSentAndSaysSo() throws Exception {
		ForumInfo forum = new ForumInfo();
		forum.setId(4);
		SendPostActivity post = Robolectric.buildActivity(SendPostActivity.class,
				new Intent(context, SendPostActivity.class).putExtra("dto", forum)).setup().get();
		((EditText) post.findViewById(R.id.et_post_main_title)).setText("Lavender");
		((EditText) post.findViewById(R.id.et_post_main_content)).setText("A drop on the pillow");
		// The file is deleted after the item is made, so the item still has its path and bitmap
		// but the upload finds no file.
		ImageItem gone = photo("lavender.jpg");
		new File(gone.getPath()).delete();
		PictureHolder.selectedImages.add(gone);
		int before = CommunityOps.threads.size();
		final TextView send = post.findViewById(R.id.title_btn_right2);
		send.performClick();
		// send is enabled again after the failed attempt, which marks the attempt as over.
		await(() -> send.isEnabled());
		// No thread reached the server.
		assertEquals(before, CommunityOps.threads.size());
		// The failure text is read from the static LoadingDialog.dialog the composer shows.
		assertEquals(context.getString(R.string.json_error_1),
				((TextView) com.garberia.hypnotherapist.util.dialog.LoadingDialog.dialog.findViewById(R.id.dialog_text_title)).getText().toString());
	}

	/** The post's third photo, tapped, is the one the preview shows and deletes. */
	@Test
	public void aTappedPhotoOfAPostIsTheOneThePreviewShowsAndDeletes() throws Exception {
		ForumInfo forum = new ForumInfo();
		forum.setId(4);
		SendPostActivity post = Robolectric.buildActivity(SendPostActivity.class,
				new Intent(context, SendPostActivity.class).putExtra("dto", forum)).setup().get();
		// Three picked photos; the third, index 2, is tapped below.
		for (String name : new String[] {"a.jpg", "b.jpg", "c.jpg"}) {
			PictureHolder.selectedImages.add(photo(name));
		}
		GridView grid = post.findViewById(R.id.noScrollgridview);
		grid.getAdapter().getView(2, null, grid).findViewById(R.id.image_view).performClick();
		// The gallery is built from the Intent the tap started, so its page comes from that
		// Intent's extras.
		GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, shadowOf(post).getNextStartedActivity()).setup().get();
		// The pager opens on index 2, the tapped photo.
		assertEquals(2, ((ViewPager) gallery.findViewById(R.id.gallery01)).getCurrentItem());
		// The gallery's delete removes the shown photo from PictureHolder.selectedImages, leaving
		// a and b with b at index 1.
		gallery.findViewById(R.id.title_btn_right2).performClick();
		assertEquals(2, PictureHolder.selectedImages.size());
		assertTrue(PictureHolder.selectedImages.get(1).getPath().endsWith("b.jpg"));
		// Finishes the composer while the static picture list holds the two photos left.
		post.finish();
	}

	/** A picture file as the album gives it. */
	/** Taps send, waits for the thread it makes and opens that thread, found by its title. */
	private DetailsActivity sendAndOpen(View send, String title) throws Exception {
		// Finds the thread made by one send: the thread count must grow, then the thread with the
		// given title is looked up; with several matches the last one seen wins.
		int before = CommunityOps.threads.size();
		send.performClick();
		await(() -> CommunityOps.threads.size() > before);
		int id = 0;
		for (JSONObject x : CommunityOps.threads.values()) {
			id = title.equals(x.optString("title")) ? x.getInt("id") : id;
		}
		// An id of 0 means no thread had the title.
		assertTrue(id > 0);
		return Robolectric.buildActivity(DetailsActivity.class,
				new Intent(context, DetailsActivity.class).putExtra("thread_id", id)).setup().get();
	}

	/**
	 * Writes a 16 by 16 bitmap as a quality-90 JPEG into the app's cache directory and returns an
	 * ImageItem with that file's path and the bitmap, as the album would supply it.
	 */
	private ImageItem photo(String name) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
		File file = new File(context.getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		ImageItem item = new ImageItem();
		item.setPath(file.getPath());
		item.setBitmap(bitmap);
		return item;
	}

	@Test
	public void aMixIslandPostWithAShortTitleGetsTheCodesMessage() throws Exception {
		ForumInfo forum = new ForumInfo();
		forum.setId(1);
		// The forum goes in as "dto" rather than as an "id" extra.
		Intent open = new Intent(context, PostListActivity.class).putExtra("dto", forum);
		PostListActivity list = Robolectric.buildActivity(PostListActivity.class, open).setup().get();
		list.findViewById(R.id.title_ib_right).performClick();
		Intent started = shadowOf(list).getNextStartedActivity();
		// Forum 1's compose button opens SendPostMainActivity, not SendPostActivity.
		assertEquals(com.garberia.hypnotherapist.fourm.SendPostMainActivity.class.getName(), started.getComponent().getClassName());
		com.garberia.hypnotherapist.fourm.SendPostMainActivity post = Robolectric
				.buildActivity(com.garberia.hypnotherapist.fourm.SendPostMainActivity.class, started).setup().get();
		// a mix is chosen on the mix screen
		post.findViewById(R.id.ll_select_sound).performClick();
		com.garberia.hypnotherapist.fourm.model.MyMixSound mix = new com.garberia.hypnotherapist.fourm.model.MyMixSound();
		mix.setId(5);
		mix.setName("Rain");
		mix.setIcon("rain");
		shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivity(), android.app.Activity.RESULT_OK,
				new Intent().putExtra("SoundFile", mix));
		((EditText) post.findViewById(R.id.et_post_main_title)).setText("abc");
		((EditText) post.findViewById(R.id.et_post_main_content)).setText("Rain helps me fall asleep every night");
		int before = CommunityOps.threads.size();
		post.findViewById(R.id.title_btn_right).performClick();
		// Lets the refusal's toast run; no request is awaited here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(context.getString(R.string.sendpost_title_no5), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		// The refused post never reached the server.
		assertEquals(before, CommunityOps.threads.size());
	}

	@Test
	public void aSleepPostListsTheMembersNightsByMonthAndThePostedThreadShowsThePickedOne() throws Exception {
		com.garberia.hypnotherapist.util.family.SleepRecord night = new com.garberia.hypnotherapist.util.family.SleepRecord();
		night.setSleepId("n1");
		night.setMemberId(6001);
		night.setRemark("");
		night.setSleepScore(64);
		night.setStartDate("2026-10-03 23:10:00");
		night.setEndDate("2026-10-04 06:40:00");
		// One night of member 6001, written to the app's local database, where the monitor picker
		// reads it.
		new com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepAllIfcImpl(context).insertSleep(night);
		// type 2 opens the composer for a sleep post.
		Intent open = new Intent(context, com.garberia.hypnotherapist.fourm.SendPostMainActivity.class).putExtra("type", 2);
		com.garberia.hypnotherapist.fourm.SendPostMainActivity post = Robolectric
				.buildActivity(com.garberia.hypnotherapist.fourm.SendPostMainActivity.class, open).setup().get();
		post.findViewById(R.id.ll_select_monitor).performClick();
		Intent started = shadowOf(post).getNextStartedActivity();
		com.garberia.hypnotherapist.fourm.SelectMonitorActivity pick = Robolectric
				.buildActivity(com.garberia.hypnotherapist.fourm.SelectMonitorActivity.class, started).setup().get();
		android.widget.ExpandableListView list = pick.findViewById(R.id.elv_select_monitor);
		// One month group holding the one night.
		assertEquals(1, list.getExpandableListAdapter().getGroupCount());
		assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
		// Position 1 is the row right after the first group's header, which is that group's only
		// night; picking it must finish the picker.
		list.performItemClick(null, 1, 0);
		assertTrue(pick.isFinishing());
		com.garberia.hypnotherapist.util.family.SleepRecord chosen = (com.garberia.hypnotherapist.util.family.SleepRecord)
				shadowOf(pick).getResultIntent().getSerializableExtra("Medix_Pub_Sync_Sleep");
		assertEquals("n1", chosen.getSleepId());
		// Delivers the picker's result to the composer under the Intent that started the picker.
		shadowOf(post).receiveResult(started, android.app.Activity.RESULT_OK, shadowOf(pick).getResultIntent());
		((EditText) post.findViewById(R.id.et_post_main_title)).setText("My night");
		((EditText) post.findViewById(R.id.et_post_main_content)).setText("Slept through till the alarm");
		final DetailsActivity details = sendAndOpen(post.findViewById(R.id.title_btn_right), "My night");
		await(() -> details.thread != null && details.thread.getSleeps() != null);
		assertEquals(View.VISIBLE, details.findViewById(R.id.thread_sleep).getVisibility());
		// The sleep title is the night's start day, not its end day, in year, month and day form.
		assertEquals("2026年10月03日", ((TextView) details.findViewById(R.id.sleep_tv_title)).getText().toString());
		// A sleep score of 64 shows as "64%".
		assertEquals("64%", ((TextView) details.findViewById(R.id.sleep_tv_score)).getText().toString());
	}

	@Test
	public void aReviewShowsItsRepliesAndTakesOne() throws Exception {
		JSONObject t = CommunityOps.addThread(6002, 4, "Cold room", "Better sleep?", false);
		// Dan writes the review, on his own thread.
		login(6002);
		com.garberia.hypnotherapist.community.entity.Review review = new com.garberia.hypnotherapist.community.entity.Review();
		review.setThreadId(t.getInt("id"));
		review.setContent("Yes, at 18 degrees");
		new com.garberia.hypnotherapist.community.task.AddReviewTask(context, review, new android.os.Handler(Looper.getMainLooper()))
				.executeOnExecutor(com.garberia.hypnotherapist.util.asynctask.RequestType.threadPoolExecutor, new Void[0]);
		// The id must be positive and stored on the server before the reply screen is opened with
		// this review.
		await(() -> review.getId() > 0 && CommunityOps.reviews.containsKey(review.getId()));
		// The review object itself goes to the reply screen, so it is given the author's id and
		// name locally.
		review.setMemberId(6002);
		review.setUserName("dan");

		// Cat writes the reply.
		login(6001);
		Intent intent = new Intent(context, CommentsReplyActivity.class).putExtra("comment", review)
				.putExtra("forumPost_memberId", 6002).putExtra("dto", new com.garberia.hypnotherapist.community.entity.ForumThread());
		final CommentsReplyActivity replies = Robolectric.buildActivity(CommentsReplyActivity.class, intent).setup().get();
		await(() -> replies.replyAdapter != null);
		// Replies already shown, so the check below needs exactly one more and does not depend on
		// the initial count.
		int shown = replies.replyAdapter.getCount();
		((EditText) replies.findViewById(R.id.forum_thread_detail_et_comment)).setText("Which blanket though?");
		replies.findViewById(R.id.forum_thread_detail_btn_sendComment).performClick();
		await(() -> replies.replyAdapter.getCount() > shown);
		assertEquals(shown + 1, replies.replyAdapter.getCount());
		boolean stored = false;
		// Scans the server's replies for cat's text on dan's review.
		for (JSONObject x : CommunityOps.subreviews.values()) {
			stored |= x.optInt("review_id") == review.getId() && x.optInt("member_id") == 6001
					&& "Which blanket though?".equals(x.optString("content"));
		}
		assertTrue(stored);
	}

	@Test
	public void aPostWithAMixOpensShowingTheMixAsTheMemberSyncedItAndNoSleepRecord() throws Exception {
		// cat's mix 7 is synced with the cover cat uploaded for it (as IconUploadTask sends it):
		// the phone knows its server id, the server holds it under the uploaded file's name
		java.io.ByteArrayOutputStream cover = new java.io.ByteArrayOutputStream();
		android.graphics.Bitmap.createBitmap(61, 47, android.graphics.Bitmap.Config.ARGB_8888)
				.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, cover);
		java.util.HashMap<String, Object> photo = new java.util.HashMap<String, Object>();
		photo.put("memberId", 6001);
		photo.put("clientKey", "key6001");
		photo.put("photoStream", java.util.Base64.getEncoder().encodeToString(cover.toByteArray()));
		// Uploads the cover directly with the member's id and key; the server answers with the
		// stored file's name in data.name.
		String icon = new JSONObject(com.garberia.hypnotherapist.util.asynctask.WebServiceClient.requestServer("UploadPhoto", photo))
				.getJSONObject("data").getString("name");
		// Links local mix 7 to server mix "cat-7" in the sync table, which lets the post refer to
		// the synced mix.
		new com.garberia.hypnotherapist.util.dbhelp.DBHelper(context)
				.execSql("insert into mix_audio_sync(memberId, mix_id, mix_audio_id, type) values(6001, 7, 'cat-7', 0)");
		// The server's copy of the mix, holding the title and the uploaded cover the thread screen
		// should show.
		server.SleepOps.member("6001").mixes.put("cat-7", new JSONObject().put("mix_audio_id", "cat-7")
				.put("title", "Waves at dusk").put("icon", icon));
		// type 1 opens the composer for a mix post.
		Intent open = new Intent(context, com.garberia.hypnotherapist.fourm.SendPostMainActivity.class).putExtra("type", 1);
		com.garberia.hypnotherapist.fourm.SendPostMainActivity post = Robolectric
				.buildActivity(com.garberia.hypnotherapist.fourm.SendPostMainActivity.class, open).setup().get();
		post.findViewById(R.id.ll_select_sound).performClick();
		com.garberia.hypnotherapist.fourm.model.MyMixSound mix = new com.garberia.hypnotherapist.fourm.model.MyMixSound();
		// Id 7 matches the sync row, while the local name "Waves" differs from the server title,
		// so the title asserted below shows which copy the screen used.
		mix.setId(7);
		mix.setName("Waves");
		mix.setIcon("waves");
		shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivity(), android.app.Activity.RESULT_OK,
				new Intent().putExtra("SoundFile", mix));
		((EditText) post.findViewById(R.id.et_post_main_title)).setText("Waves for the night");
		((EditText) post.findViewById(R.id.et_post_main_content)).setText("The sea puts me to sleep in minutes");
		final DetailsActivity details = sendAndOpen(post.findViewById(R.id.title_btn_right), "Waves for the night");
		await(() -> details.thread != null && details.currentMix != null);
		assertEquals(View.VISIBLE, details.findViewById(R.id.thread_detail_mix_rl).getVisibility());
		assertEquals("Waves at dusk", ((TextView) details.findViewById(R.id.thread_detail_mix_title)).getText().toString());
		// the cover shown is the one cat uploaded, fetched from the server
		assertEquals(AppServer.get().baseUrl() + "/photo/" + icon, details.currentMix.getIcon());
		final android.widget.ImageView shown = (android.widget.ImageView) details.findViewById(R.id.thread_detail_mix_cover);
		await(() -> shown.getDrawable() != null);
		android.graphics.Bitmap picture = ((android.graphics.drawable.BitmapDrawable) shown.getDrawable()).getBitmap();
		// The decoded cover keeps the uploaded 61 by 47 size, so it is the uploaded picture.
		assertEquals("61x47", picture.getWidth() + "x" + picture.getHeight());
		// A mix post carries no sleep record, so the sleep section stays hidden.
		assertEquals(View.GONE, details.findViewById(R.id.thread_sleep).getVisibility());
	}
}
