/*
 * Drives the VIP screens and the client calls behind them under Robolectric, against the
 * in-process AppServer whose static maps (AccountOps, VipOps, SleepOps, CommunityOps) hold what
 * the server knows. Each test seeds a member there, stores that member's id and client key in
 * AppPreferences so the app's requests act as that member, and then works the screens. It checks
 * both sides: server-side state such as member.gold or VipOps.orders, and client state such as
 * preferences, toasts and lists. Requests finish off the main thread, so checks poll through
 * await.
 */
package com.garberia.hypnotherapist.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.garberia.hypnotherapist.FreshState;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.family.Family;
import com.garberia.hypnotherapist.util.photo.BitmapUtil;
import com.garberia.hypnotherapist.util.remote.WebServiceUtil;
import com.garberia.hypnotherapist.util.thirdpartylogin.QQLogin;
import com.garberia.hypnotherapist.vip.mall.AddAddressActivity;
import com.garberia.hypnotherapist.vip.mall.OrderDetailActivity;
import com.garberia.hypnotherapist.vip.mall.ProductDetailActivity;
import com.garberia.hypnotherapist.vip.mall.SureOrderActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.AccountOps;
import server.AppServer;
import server.VipOps;

/** Missions, gold, recharge, activation, QQ health and the mall, through the screens against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
	/**
	 * Set afresh in setUp for every test.
	 */
	private Application app;
	/**
	 * Server-side record of the logged-in member; tests read and change its gold, activation
	 * flags, QQ data and info directly.
	 */
	private AccountOps.Member member;

	@Before
	public void setUp() throws Exception {
		// The server's static maps outlive each test, so each one is cleared here before the
		// member is seeded.
		AppServer.start();
		AccountOps.members.clear();
		AccountOps.photos.clear();
		// AppPreferences keeps the first test's preferences in a static; each test starts logged out.
		FreshState.reset();
		VipOps.cards.clear();
		VipOps.goldDetail.clear();
		VipOps.progress.clear();
		VipOps.signedIn.clear();
		VipOps.orders.clear();
		app = RuntimeEnvironment.getApplication();
		// Member 88 starts with no gold, family 5 and the name Lin; the nickname test renames it
		// and other tests set its gold.
		member = new AccountOps.Member();
		member.id = 88;
		member.account = "13700000001";
		member.password = "pw1234";
		member.clientKey = "key88";
		member.info = new JSONObject("{\"family_id\":5,\"name\":\"Lin\",\"avatar\":\"\"}");
		// AccountOps.members is keyed by account, which the login in the logout test also types
		// in.
		AccountOps.members.put(member.account, member);
		// The id and client key are stored locally so every request goes out as member 88; setting
		// member.clientKey to a different value makes the server refuse those requests.
		AppPreferences.setMemberId(app, member.id);
		AppPreferences.setClientKey(app, member.clientKey);
	}

	/**
	 * Drops the canned QQ reply set by the QQ health test so no later test receives it.
	 */
	@After
	public void tearDown() {
		QQLogin.respondWith(null);
	}

	/**
	 * Polls up to 200 times. Each pass sleeps 25 ms of real time so background threads can
	 * progress, then advances the main looper 100 ms so posted replies and delayed work run. The
	 * worst case is about 5 s real and 20 s looper time before it fails with "timed out".
	 */
	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	/**
	 * Each fetch of the hypnotist data signs in for the day; only the first fetch of the day
	 * answers the handler and pays 10 gold.
	 */
	@Test
	public void dailySignInEarnsGoldOncePerDayAndShowsInTheGoldDetail() throws Exception {
		List<Message> answers = new ArrayList<>();
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// The looper recycles a Message once it is handled, so a copy is kept.
				answers.add(Message.obtain(msg));
			}
		};
		WebServiceUtil.fetchHypnotist(app, handler);
		await(() -> answers.size() == 1);
		assertEquals(10, ((JSONObject) answers.get(0).obj).getInt("gold"));
		// The second fetch is expected to produce nothing, so a fixed sleep and idle replace
		// await, which would only time out. The answer count stays 1 and member.gold stays 10.
		WebServiceUtil.fetchHypnotist(app, handler);
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, answers.size());
		assertEquals(10, member.gold);

		// The gold detail screen loads the one sign-in record of 10 gold from the server.
		MyGoldActivity gold = Robolectric.buildActivity(MyGoldActivity.class).setup().get();
		await(() -> gold.records.size() == 1);
		assertEquals(10, gold.records.get(0).getGold());
	}

	@Test
	public void missionsListShowsEachMissionWithItsProgress() throws Exception {
		MyTaskActivity tasks = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
		// The server lists three missions, the first named "sign in".
		await(() -> tasks.tasks.size() == 3);
		assertEquals("sign in", tasks.tasks.get(0).getName());
		ListView list = (ListView) tasks.findViewById(R.id.active_record_list);
		// Only a lower bound is checked, so extra rows in the list's adapter do not fail it.
		assertTrue(list.getAdapter().getCount() >= 3);
	}

	@Test
	public void rechargeByCardAddsGoldAndAWrongCardShowsTheServersMessage() throws Exception {
		// Card C100 takes password 9999 and is worth 300 gold; the null third value means it
		// activates nothing, unlike the card in the bone conduction test.
		VipOps.cards.put("C100", new VipOps.Card("9999", 300, null));
		GoldRechargeActivity a = Robolectric.buildActivity(GoldRechargeActivity.class).setup().get();
		a.activateIdInput.setText("C100");
		// A wrong password must show the server's own message as a toast and add no gold.
		a.passwordInput.setText("0000");
		a.findViewById(R.id.recharge).performClick();
		await(() -> "wrong card number or password".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, member.gold);

		a.passwordInput.setText("9999");
		a.findViewById(R.id.recharge).performClick();
		// With the right password the server adds 300, and the local gold in AppPreferences
		// follows it.
		await(() -> member.gold == 300);
		await(() -> AppPreferences.getGold(a) == 300);
		// The success toast puts the amount between two string resources.
		String success = a.getString(R.string.gold_recharge_success) + 300 + a.getString(R.string.gold_recharge_success2);
		await(() -> success.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void activateBoneConductionByCard() throws Exception {
		// Robolectric reports a connected Wi-Fi network before the activation screen starts.
		shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class))
				.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
						ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
		// The third value names the flag the card sets, which the test then looks for in
		// member.activated.
		VipOps.cards.put("B1", new VipOps.Card("1234", 0, "is_activate_bone_conduction"));
		ActivationActivity a = Robolectric.buildActivity(ActivationActivity.class).setup().get();
		a.findViewById(R.id.activation_main_button).performClick();
		// The main button opens a dialog that asks for the card number and password.
		android.app.Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.et_activateid)).setText("B1");
		((EditText) d.findViewById(R.id.et_password)).setText("1234");
		d.findViewById(R.id.bt_activate).performClick();
		await(() -> Boolean.TRUE.equals(member.activated.get("is_activate_bone_conduction")));
		await(() -> AppPreferences.isActivateBoneConduction(a));
	}

	@Test
	public void activateBoneConductionByGoldOnlyWhenTheGoldCoversIt() throws Exception {
		shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class))
				.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
						ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
		// One gold short of the price: the server answers "not enough gold", charges nothing and
		// leaves the feature off.
		member.gold = VipOps.BONE_CONDUCTION_GOLD - 1;
		ActivationActivity a = Robolectric.buildActivity(ActivationActivity.class).setup().get();
		a.findViewById(R.id.activation_bygold_button).performClick();
		// Buying with gold asks for confirmation in a dialog first.
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		await(() -> ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText()
				.toString().equals("not enough gold"));
		assertEquals(VipOps.BONE_CONDUCTION_GOLD - 1, member.gold);
		assertFalse(AppPreferences.isActivateBoneConduction(a));

		// Price plus 20 leaves exactly 20 after the server charges the price.
		member.gold = VipOps.BONE_CONDUCTION_GOLD + 20;
		a.findViewById(R.id.activation_bygold_button).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		await(() -> AppPreferences.isActivateBoneConduction(a));
		assertEquals(20, member.gold);
		assertTrue(member.activated.get("is_activate_bone_conduction"));

		// A third try is refused with "already activated", and the gold stays at 20, so there is
		// no second charge.
		a.findViewById(R.id.activation_bygold_button).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		await(() -> "already activated".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(20, member.gold);
	}

	@Test
	public void bindQqHealthThroughTheStandIn() throws Exception {
		// QQLogin hands back this reply with ret 0, open id Q9 and token T9.
		QQLogin.respondWith(new JSONObject("{\"ret\":0,\"openid\":\"Q9\",\"access_token\":\"T9\"}"));
		BindQQHealthActivity a = Robolectric.buildActivity(BindQQHealthActivity.class).setup().get();
		a.findViewById(R.id.bindqqhealth_bind).performClick();
		// The server stores the grant in member.qq, and the open id is then also saved locally.
		await(() -> member.qq.optBoolean("is_qq_health_accredit"));
		await(() -> AppPreferences.isQQHealth(a));
		assertEquals("Q9", AppPreferences.getQQHealthOpenID(a));
	}

	@Test
	public void buyFromTheMallLeavesAnUnpaidOrderThatCanBeCancelled() throws Exception {
		// The mall page for product 2 opens in the in-app web screen.
		ComWebActivity web = Robolectric.buildActivity(ComWebActivity.class,
				new Intent().putExtra("URL", AppServer.get().baseUrl() + "/Shop/product.htm?id=2")).setup().get();
		// Product 2 is priced 39.0 and the quantity is 2, so the order total is 39.0 × 2 = 78.0.
		String buy = VipOps.buyJson(new Object[] {"2", "eye mask", 39.0, 50, 5.0}, 2).toString();
		// The page asks the app to buy through an app:buy URL carrying the URL-encoded JSON; the
		// client is called directly instead of through a page load.
		new ComWebViewClient(web).shouldOverrideUrlLoading(web.webView, "app:buy?" + URLEncoder.encode(buy, "UTF-8"));
		Intent confirm = shadowOf(web).getNextStartedActivity();
		assertEquals(SureOrderActivity.class.getName(), confirm.getComponent().getClassName());

		// The address is saved before the confirm screen starts. The right title button stores it
		// and closes the screen, leaving the name Lin in preferences; the other pay test sets that
		// name directly.
		AddAddressActivity address = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
		((EditText) address.findViewById(R.id.add_address_name)).setText("Lin");
		((EditText) address.findViewById(R.id.add_address_phone)).setText("13700000001");
		((EditText) address.findViewById(R.id.add_address_postcode)).setText("100000");
		((EditText) address.findViewById(R.id.add_address_detail)).setText("1 Long Road");
		address.findViewById(R.id.title_btn_right).performClick();
		assertTrue(address.isFinishing());
		assertEquals("Lin", AppPreferences.getFullName(app));

		SureOrderActivity sure = Robolectric.buildActivity(SureOrderActivity.class, confirm).setup().get();
		// Placing the order closes the confirm screen and leaves an unpaid order (status 0) of
		// 78.0 on the server.
		sure.findViewById(R.id.order_alipay_title_view).performClick();
		await(sure::isFinishing);
		JSONObject order = VipOps.orders.get(member.id).get(0);
		assertEquals(0, order.getInt("status"));
		assertEquals(78.0, order.getDouble("price"), 0.001);

		Intent detail = shadowOf(sure).getNextStartedActivity();
		OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
		// Paying from the detail screen shows a toast, but the order is still status 0, so it
		// stays unpaid.
		d.findViewById(R.id.order_detail_pay).performClick();
		await(() -> ShadowToast.getLatestToast() != null);
		assertEquals(0, order.getInt("status"));

		// Cancelling moves the server order to status 4.
		d.findViewById(R.id.order_detail_cancel).performClick();
		await(() -> order.optInt("status") == 4);
	}

	/** A pay without gold that the server refuses leaves gold's part of the price for the next pay with gold. */
	@Test
	public void goldStillPaysItsPartAfterAFailedPayWithoutGold() throws Exception {
		// Server gold and local gold both start at 150.
		member.gold = 150;
		AppPreferences.setGold(app, 150);
		AppPreferences.setFullName(app, "Lin");
		ComWebActivity web = Robolectric.buildActivity(ComWebActivity.class,
				new Intent().putExtra("URL", AppServer.get().baseUrl() + "/Shop/product.htm?id=2")).setup().get();
		String buy = VipOps.buyJson(new Object[] {"2", "eye mask", 39.0, 50, 5.0}, 2).toString();
		new ComWebViewClient(web).shouldOverrideUrlLoading(web.webView, "app:buy?" + URLEncoder.encode(buy, "UTF-8"));
		SureOrderActivity sure = Robolectric.buildActivity(SureOrderActivity.class, shadowOf(web).getNextStartedActivity())
				.setup().get();
		// The server no longer accepts the stored key, so the pay fails with a toast and the
		// confirm screen stays open.
		member.clientKey = "expired";
		sure.findViewById(R.id.order_alipay_title_view).performClick();
		await(() -> ShadowToast.getLatestToast() != null);
		assertFalse(sure.isFinishing());

		// Turning gold on after the failure still takes 10.00 off: 78.00 − 10.00 = 68.00. The
		// assertion messages carry the shown text.
		sure.findViewById(R.id.sure_order_toggle).performClick();
		android.widget.TextView gold = sure.findViewById(R.id.sure_order_gold_exchange);
		assertTrue(gold.getText().toString(), gold.getText().toString().contains("10.00"));
		android.widget.TextView sum = sure.findViewById(R.id.price_sum_text);
		assertTrue(sum.getText().toString(), sum.getText().toString().contains("68.00"));
	}

	@Test
	public void productDetailShowsTheProductAndAMissingOneShowsTheError() throws Exception {
		String url = AppServer.get().baseUrl() + "/Shop/product.htm?id=";
		ProductDetailActivity found = Robolectric.buildActivity(ProductDetailActivity.class,
				new Intent().putExtra("URL", url + "1")).setup().get();
		// A product that exists loads its URL and keeps the web view visible.
		assertEquals(url + "1", shadowOf(found.webView).getLastLoadedUrl());
		ProductDetailActivity missing = Robolectric.buildActivity(ProductDetailActivity.class,
				new Intent().putExtra("URL", url + "9")).setup().get();
		// Product 9 is unknown to the server, so the web view is hidden and the error page shows
		// the network error string.
		await(() -> missing.webView.getVisibility() == View.GONE);
		assertEquals(app.getString(R.string.vip_nounce_net_error),
				((android.widget.TextView) missing.findViewById(R.id.error_page_text)).getText().toString());
		assertEquals(View.VISIBLE, found.webView.getVisibility());
	}

	@Test
	public void changeNicknameAndAvatarAreSavedOnTheServer() throws Exception {
		// The Family extra tells both screens which member and family they edit.
		Family family = new Family();
		family.setFamilyId(5);
		family.setMemberId(member.id);
		family.setName("Lin");
		ChangeNicknameActivity nick = Robolectric.buildActivity(ChangeNicknameActivity.class,
				new Intent().putExtra("Family", family)).setup().get();
		((EditText) nick.findViewById(R.id.changeNickname_et_nickname)).setText("Moon");
		nick.findViewById(R.id.title_btn_right).performClick();
		// Saving the nickname updates name in the server's copy of the member info.
		await(() -> "Moon".equals(member.info.optString("name")));

		MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class,
				new Intent().putExtra("Family", family)).setup().get();
		// The avatar file is written under userDir, which may not exist yet.
		BitmapUtil.userDir.mkdirs();
		info.photoFileName = "avatar_test.jpg";
		// Request code 2 with a bitmap under "data" is fed to the screen as if the camera had
		// returned; the file name set above becomes the server's avatar, and one photo is
		// uploaded.
		info.onActivityResult(2, android.app.Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		await(() -> "avatar_test.jpg".equals(member.info.optString("avatar")));
		assertEquals(1, AccountOps.photos.size());
	}

	@Test
	public void logOutFromMyInfoClearsTheLogin() throws Exception {
		List<Integer> mainScreen = new ArrayList<>();
		((Config) app).mainHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				mainScreen.add(msg.what);
			}
		};
		// Before logout, a comment on the thread is stored under member 88.
		JSONObject thread = server.CommunityOps.addThread(member.id, 3, "Warm milk?", "Does it help?", false);
		assertEquals(88, commentAuthor(thread.getInt("id"), "A little"));
		MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
		info.findViewById(R.id.myinfo_ll_logout).performClick();
		android.app.Dialog d = ShadowDialog.getLatestDialog();
		// Confirming logs out at once and closes the screen; after the looper runs, the main
		// screen has received the single message 2022.
		d.findViewById(R.id.positiveButton).performClick();
		assertFalse(AppPreferences.isLoggedIn(app));
		assertTrue(info.isFinishing());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(2022), mainScreen);

		// the next member logs in and comments under their own id
		AccountOps.Member other = new AccountOps.Member();
		other.id = 89;
		other.account = "13700000002";
		other.password = "pw5678";
		other.clientKey = "key89";
		// The second member carries a full profile in info.
		other.info = new JSONObject("{\"family_id\":6,\"name\":\"Bo\",\"avatar\":\"\",\"real_name\":\"\",\"gender\":1,"
				+ "\"birthday\":\"1991-01-01\",\"weight\":70,\"height\":175,\"waistline\":0,\"hipline\":0,\"phone\":\"\"}");
		AccountOps.members.put(other.account, other);
		com.garberia.hypnotherapist.login.LoginActivity login = Robolectric.buildActivity(com.garberia.hypnotherapist.login.LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.login_username)).setText(other.account);
		((EditText) login.findViewById(R.id.login_psw)).setText(other.password);
		// Logging in as the second member must replace the stored id, so the next comment is
		// stored under 89, not 88.
		login.findViewById(R.id.login_button).performClick();
		await(login::isFinishing);
		assertEquals(89, commentAuthor(thread.getInt("id"), "A warm bath more"));
	}

	/** Comments on the thread as the app does; answers the member id the server stored it under. */
	private int commentAuthor(int threadId, String text) throws Exception {
		com.garberia.hypnotherapist.community.entity.Review review = new com.garberia.hypnotherapist.community.entity.Review();
		review.setThreadId(threadId);
		review.setContent(text);
		// The comment is sent on the app's own request thread pool, as the app sends it; once the
		// server accepts it, the review gets an id above 0.
		new com.garberia.hypnotherapist.community.task.AddReviewTask(app, review, new Handler(Looper.getMainLooper()))
				.executeOnExecutor(com.garberia.hypnotherapist.util.asynctask.RequestType.threadPoolExecutor);
		await(() -> review.getId() > 0);
		// The author is read from the server's stored review, not from the client.
		return server.CommunityOps.reviews.get(review.getId()).getInt("member_id");
	}

	@Test
	public void myOrdersListsTheMembersOrders() throws Exception {
		JSONObject product = new JSONObject().put("order_id", "7").put("product_id", "1").put("img_url", "")
				.put("product_name", "sleep pillow").put("product_price", 199.0).put("quantity", 1).put("discount", 0)
				.put("remark", "");
		JSONObject order = new JSONObject().put("id", "7").put("status", 0).put("price", 199.0).put("discount", 0)
				.put("referrer", "").put("created_date", "2026-01-01 10:00:00").put("payment_date", "")
				.put("delivery_date", "").put("completed_date", "").put("fullname", "Lin").put("mobile", "13700000001")
				.put("phone", "").put("province_id", "1").put("city_id", "1").put("area_id", "1").put("town_id", "0")
				.put("street", "1 Long Road").put("postcode", "100000").put("express_code", "").put("express_company", "")
				.put("products", new org.json.JSONArray().put(product));
		// Order 7 is placed straight into the server's list for member 88, creating that list if
		// needed.
		VipOps.orders.computeIfAbsent(member.id, k -> new ArrayList<>()).add(order);
		MyOrderActivity a = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
		// The orders screen fetches it from the server and fills its list adapter.
		await(() -> a.orders.size() == 1);
		assertEquals("7", a.orders.get(0).getOrderId());
		assertFalse(a.listView.getAdapter().isEmpty());
	}

	@Test
	public void boughtMixesListTheMembersSyncedMixesWithTheDeletedOnesApart() throws Exception {
		org.json.JSONArray audios = new org.json.JSONArray().put(new JSONObject().put("audio_id", "3").put("type", 1).put("volume", 50));
		// Mixes are kept per member under the id as a string. m1 is live and m2 is marked deleted.
		server.SleepOps.member("88").mixes.put("m1", new JSONObject().put("mix_audio_id", "m1").put("title", "Rain")
				.put("icon", "default_photo").put("is_deleted", false).put("audios", audios));
		server.SleepOps.member("88").mixes.put("m2", new JSONObject().put("mix_audio_id", "m2").put("title", "Waves")
				.put("icon", "default_photo").put("is_deleted", true).put("audios", audios));
		HaveToBuyActivity a = Robolectric.buildActivity(HaveToBuyActivity.class).setup().get();
		// Both mixes are listed, and only the deleted one, Waves, is also kept apart in
		// unexistMixes.
		await(() -> a.allMixes.size() == 2);
		assertEquals(1, a.unexistMixes.size());
		assertEquals("Waves", a.unexistMixes.get(0).getTitle());
	}

	/** A bought mix with no cover of its own and no stored sound to borrow one from still shows. */
	@Test
	public void aBoughtMixWithoutACoverIsListed() throws Exception {
		// The icon is empty, and the sound has type 0.
		org.json.JSONArray audios = new org.json.JSONArray().put(new JSONObject().put("audio_id", "3").put("type", 0).put("volume", 50));
		server.SleepOps.member("88").mixes.put("m1", new JSONObject().put("mix_audio_id", "m1").put("title", "Rain")
				.put("icon", "").put("is_deleted", false).put("audios", audios));
		HaveToBuyActivity a = Robolectric.buildActivity(HaveToBuyActivity.class).setup().get();
		ListView list = a.findViewById(R.id.havetobuy_listview_all);
		// Waits until the list shows at least one row besides its header and footer views.
		await(() -> list.getChildCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
		// The first data row sits right after the header views.
		assertEquals("Rain", ((android.widget.TextView) list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.name)).getText().toString());
	}
}
