/*
 * Drives the account screens under Robolectric against a local server whose members sit in the
 * static AccountOps.members map, keyed by account. The screens cover registering by phone or
 * email, password and QQ or WeChat login, recovering and changing the password, and editing
 * personal data. Accounts are a phone number, an email, or "open1:" or "open2:" plus the open id
 * for QQ and WeChat logins. Each test seeds members, fills an activity's fields, then clicks or
 * calls its click listener directly. await then fails with "timed out" unless preferences, the
 * member's stored fields, a toast or a dialog reach the expected state. setUp clears members and
 * resets app state first, and tearDown clears the preset QQ and WeChat answers, so no test sees
 * another's data.
 */
package com.garberia.hypnotherapist.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garberia.hypnotherapist.FreshState;
import com.garberia.hypnotherapist.MainActivity;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.mix2.MainFragment;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.entity.WXLoginUserEntity;
import com.garberia.hypnotherapist.util.family.Family;
import com.garberia.hypnotherapist.util.remote.ErrorMessages;
import com.garberia.hypnotherapist.util.thirdpartylogin.QQLogin;
import com.garberia.hypnotherapist.util.thirdpartylogin.WXLogin;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.AccountOps;
import server.AppServer;

/** Register, log in and passwords, through the screens against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@Before
	public void setUp() throws Exception {
		AppServer.start();
		// member always uses id 77, so leftover members must not survive into the next test.
		AccountOps.members.clear();
		// AppPreferences keeps the first test's preferences in a static; each test starts logged out.
		FreshState.reset();
	}

	@After
	public void tearDown() {
		// Clears the answers preset for the QQ and WeChat logins so a later test does not get
		// them.
		QQLogin.respondWith(null);
		WXLogin.respondWith(null);
	}

	/** Runs the main looper until the condition holds (background tasks answer through handlers). */
	static void await(BooleanSupplier done) throws InterruptedException {
		// About 200 rounds of a 25 ms sleep plus 100 ms of main-looper time before giving up.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	/**
	 * Seeds a member with id 77, client key "k" and a full info record with family 3; tests that
	 * log in check for id 77. The phone field of info repeats the account.
	 */
	static AccountOps.Member member(String phone, String password) throws Exception {
		AccountOps.Member m = new AccountOps.Member();
		m.id = 77;
		m.account = phone;
		m.password = password;
		m.clientKey = "k";
		m.info = new JSONObject("{\"family_id\":3,\"avatar\":\"\",\"name\":\"Lin\",\"real_name\":\"\",\"gender\":1,"
				+ "\"birthday\":\"1990-01-02\",\"weight\":60.5,\"height\":170,\"waistline\":0,\"hipline\":0,\"phone\":\"" + phone + "\"}");
		AccountOps.members.put(phone, m);
		return m;
	}

	/**
	 * Only starts the login; callers await its outcome.
	 */
	private LoginActivity login(String user, String psw) {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		a.usernameEdit.setText(user);
		a.passwordEdit.setText(psw);
		a.findViewById(R.id.login_button).performClick();
		return a;
	}

	@Test
	public void logInWithPasswordSavesTheMemberAndCloses() throws Exception {
		member("13800000001", "secret1");
		LoginActivity a = login("13800000001", "secret1");
		// Waits first for the saved member id, then for the screen to close, so the reply is fully
		// handled in this test.
		await(() -> AppPreferences.getMemberId(a) == 77);
		await(a::isFinishing);
		assertEquals("13800000001", AppPreferences.getUserName(a));
	}

	@Test
	public void wrongPasswordShowsTheCodesMessage() throws Exception {
		member("13800000001", "secret1");
		LoginActivity a = login("13800000001", "nope12");
		await(() -> ShadowToast.getLatestToast() != null);
		// Code 5 is the code the server gives for a wrong password, here and when changing it.
		assertEquals(ErrorMessages.getErrorMessage(a, 5), ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
	}

	@Test
	public void emptyPasswordIsRefusedBeforeAnyRequest() {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		a.usernameEdit.setText("13800000001");
		// The listener is called directly with no view; the empty password is refused before any
		// request, so the toast is there at once without waiting.
		new LoginClickListener(a).onClick(null);
		assertEquals(a.getString(R.string.login_error_empty_psw), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void registerByPhoneWithTheSentCodeThenLogIn() throws Exception {
		RegistActivity r = Robolectric.buildActivity(RegistActivity.class).setup().get();
		r.phoneEdit.setText("13900000002");
		r.getIdentifyButton.performClick();
		// The server records the code it sent per purpose and phone; the test reads it there
		// instead of from a message.
		await(() -> AccountOps.sentCode("register", "13900000002") != null);
		r.identifyEdit.setText(String.valueOf(AccountOps.sentCode("register", "13900000002")));
		new RegistNextClickListener(r).onClick(null);
		await(r::isFinishing);
		Intent next = shadowOf(r).getNextStartedActivity();
		// Passing the code leads on to SetPSWActivity, built below from that same Intent.
		assertEquals(SetPSWActivity.class.getName(), next.getComponent().getClassName());

		SetPSWActivity s = Robolectric.buildActivity(SetPSWActivity.class, next).setup().get();
		s.pswEdit.setText("abc123");
		s.insureEdit.setText("abc123");
		new SetPSWFinishClickListener(s).onClick(null);
		await(() -> AccountOps.members.containsKey("13900000002"));
		// The member exists only after the password is set, and holds that password.
		assertEquals("abc123", AccountOps.members.get("13900000002").password);
	}

	@Test
	public void wrongCodeAndTakenPhoneGiveTheCodesMessages() throws Exception {
		member("13800000001", "secret1");
		RegistActivity r = Robolectric.buildActivity(RegistActivity.class).setup().get();
		r.phoneEdit.setText("13800000001");
		r.getIdentifyButton.performClick();
		// A taken phone is reported in a dialog; its text is gathered from all of the dialog's
		// text views.
		await(() -> ShadowDialogs.latestText(r).contains(r.getString(R.string.user_error_verify_phone_regesited_error)));

		r.phoneEdit.setText("13900000003");
		r.getIdentifyButton.performClick();
		await(() -> AccountOps.sentCode("register", "13900000003") != null);
		// A one-digit code never equals the one sent, giving code 26.
		r.identifyEdit.setText("1");
		new RegistNextClickListener(r).onClick(null);
		await(() -> ErrorMessages.getErrorMessage(r, 26).equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void firstLoginAsksForPersonalDataWhichIsThenSaved() throws Exception {
		AccountOps.Member m = member("13800000001", "secret1");
		// Empty info makes the first login lead to the personal data editor.
		m.info = new JSONObject();
		LoginActivity a = login("13800000001", "secret1");
		// peek leaves the Intent in place so getNextStartedActivity can take it below.
		await(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent edit = shadowOf(a).getNextStartedActivity();
		assertEquals(UserEditActivity.class.getName(), edit.getComponent().getClassName());

		UserEditActivity u = Robolectric.buildActivity(UserEditActivity.class, edit).setup().get();
		((TextView) u.findViewById(R.id.useredit_nickname)).setText("Sun");
		((TextView) u.findViewById(R.id.useredit_birthday)).setText("1990-05-06");
		((TextView) u.findViewById(R.id.useredit_sex)).setText(u.getString(R.string.genderMale));
		((TextView) u.findViewById(R.id.useredit_height)).setText("172");
		((TextView) u.findViewById(R.id.useredit_weight)).setText("61");
		u.findViewById(R.id.title_btn_right2).performClick();
		await(() -> "Sun".equals(m.info.optString("name")));
		assertEquals(172, m.info.getInt("height"));
		assertEquals("1990-05-06", m.info.getString("birthday"));
		// Gender is stored as 1 for male and 0 for female.
		assertEquals(1, m.info.getInt("gender")); // male
		await(u::isFinishing);

		// the member skipped the photo; the main screen's settings panel shows them
		AppPreferences.setAppVersionCode(u, 1);
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		// Four seconds of looper time for the main screen's startup work to run before its
		// settings panel is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		View panel = MainFragment.getInstance().settingsFragment.getView();
		assertEquals("Sun", ((TextView) panel.findViewById(R.id.setting_tv_nickname)).getText().toString());
		// Runs the main activity through pause, stop and destroy before the test ends.
		main.pause().stop().destroy();
	}

	/** The editor leaves no field focused; tapping the sex row still opens its picker. */
	@Test
	public void theSexPickerOfThePersonalDataEditorOpens() throws Exception {
		// Built with no extras, so the editor starts with empty fields.
		UserEditActivity u = Robolectric.buildActivity(UserEditActivity.class).setup().get();
		u.findViewById(R.id.useredit_sex_layout).performClick();
		android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertNotNull(d.findViewById(R.id.measure_wheel_food_name));
	}

	@Test
	public void registerByEmailThenLogInWithIt() throws Exception {
		Regist4ENActivity r = Robolectric.buildActivity(Regist4ENActivity.class).setup().get();
		r.emailEdit.setText("lin@example.org");
		r.passwordEdit.setText("abc123");
		r.confirmPasswordEdit.setText("abc123");
		r.findViewById(R.id.title_btn_right).performClick();
		await(() -> ShadowDialogs.latestText(r).contains(r.getString(R.string.register_email_success)));
		// Registering stores the member under the email address.
		AccountOps.Member m = AccountOps.members.get("lin@example.org");
		LoginActivity a = login("lin@example.org", "abc123");
		await(() -> AppPreferences.getMemberId(a) == m.id);
		await(a::isFinishing); // its answer is handled here, not left for the next test
	}

	@Test
	public void resetPasswordByEmailMailsANewOneThatLogsIn() throws Exception {
		member("sun@example.org", "secret1");
		FindPSW4ENActivity f = Robolectric.buildActivity(FindPSW4ENActivity.class).setup().get();
		f.emailEdit.setText("sun@example.org");
		f.findViewById(R.id.title_btn_right).performClick();
		await(() -> ShadowDialogs.latestText(f).contains(f.getString(R.string.register_email_success)));
		// The password the server mailed for the reset is read from AccountOps.mailed.
		LoginActivity a = login("sun@example.org", AccountOps.mailed.get("sun@example.org"));
		await(() -> AppPreferences.getMemberId(a) == 77);
		await(a::isFinishing); // its answer is handled here, not left for the next test
	}

	@Test
	public void personalDataSavesTheChangedNicknameAndGender() throws Exception {
		AccountOps.Member m = member("13800000001", "secret1");
		// Marks member 77 as logged in so the save request is accepted.
		AppPreferences.setMemberId(RuntimeEnvironment.getApplication(), m.id);
		AppPreferences.setClientKey(RuntimeEnvironment.getApplication(), m.clientKey);
		Family family = new Family();
		family.setFamilyId(3);
		family.setName("Lin");
		family.setGender(1);
		family.setBirthday("1990-01-02");
		family.setHeight(170);
		family.setWeight(60f);
		PersonalDataActivity p = Robolectric.buildActivity(PersonalDataActivity.class,
				new Intent().putExtra("Family", family)).setup().get();
		((TextView) p.findViewById(R.id.personaldata_nickname)).setText("Moon");
		// the gender picker: one drag up from male to female, then done
		// Robolectric's activity keeps no focus of its own; on a phone the nickname row has it
		shadowOf(p).setCurrentFocus(p.findViewById(R.id.personaldata_nickname));
		p.findViewById(R.id.personaldata_sex_layout).performClick();
		android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		View wheel = d.findViewById(R.id.measure_wheel_food_name);
		// One wheel item is 36 dp tall, so in pixels it is 36 times the screen density.
		float step = 36 * p.getResources().getDisplayMetrics().density;
		long t = android.os.SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 50, 200, 0));
		// Drags up by one item in four quarter steps 300 ms apart, then releases after 1500 ms,
		// which moves the wheel from male to the next item, female.
		for (int i = 1; i <= 4; i++) {
			wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 300, android.view.MotionEvent.ACTION_MOVE, 50, 200 - i * step / 4, 0));
		}
		wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1500, android.view.MotionEvent.ACTION_UP, 50, 200 - step, 0));
		// One second for the wheel to settle on its item before Done is tapped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		d.findViewById(R.id.positiveButton).performClick();
		assertEquals(p.getString(R.string.genderFemale), ((TextView) p.findViewById(R.id.personaldata_sex_text)).getText().toString());
		p.findViewById(R.id.title_btn_right2).performClick();
		await(() -> "Moon".equals(m.info.optString("name")));
		assertEquals(170, m.info.getInt("height"));
		// Height keeps the 170 passed in the Family, and gender becomes 0.
		assertEquals(0, m.info.getInt("gender")); // now female
	}

	/** Back on an edited personal data page asks first; the page stays open with its edit. */
	@Test
	public void backWithAnEditAsksAndKeepsThePageOpen() {
		PersonalDataActivity p = Robolectric.buildActivity(PersonalDataActivity.class,
				new Intent().putExtra("Family", new Family())).setup().get();
		((TextView) p.findViewById(R.id.personaldata_nickname)).setText("Moon");
		// A full back press, key down then key up.
		p.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		p.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
		// With an unsaved edit, back shows a confirmation dialog instead of closing the page.
		assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
		assertFalse(p.isFinishing());
	}

	@Test
	public void findPasswordThenSetANewOne() throws Exception {
		member("13800000001", "secret1");
		FindPSWActivity f = Robolectric.buildActivity(FindPSWActivity.class).setup().get();
		f.phoneInput.setText("13800000001");
		f.getCodeButton.performClick();
		await(() -> AccountOps.sentCode("forgot", "13800000001") != null);
		f.identifyInput.setText(String.valueOf(AccountOps.sentCode("forgot", "13800000001")));
		new FindPswNextClickListener(f).onClick(null);
		// Waits for the next screen to start, then takes its Intent to build NewPSWActivity.
		await(() -> shadowOf(f).peekNextStartedActivity() != null);
		Intent next = shadowOf(f).getNextStartedActivity();

		NewPSWActivity n = Robolectric.buildActivity(NewPSWActivity.class, next).setup().get();
		n.pswEdit.setText("newpass1");
		n.insureEdit.setText("newpass1");
		new ResetPasswordClickListener(n).onClick(null);
		// The reset password replaces the member's old one on the server.
		await(() -> "newpass1".equals(AccountOps.members.get("13800000001").password));
	}

	@Test
	public void changePasswordWhileLoggedIn() throws Exception {
		AccountOps.Member m = member("13800000001", "secret1");
		AppPreferences.setMemberId(RuntimeEnvironment.getApplication(), m.id);
		AppPreferences.setClientKey(RuntimeEnvironment.getApplication(), m.clientKey);
		AlterPSWActivity a = Robolectric.buildActivity(AlterPSWActivity.class).setup().get();
		a.oldPasswordInput.setText("wrong1");
		a.newPasswordInput.setText("secret2");
		a.confirmPasswordInput.setText("secret2");
		a.findViewById(R.id.alterpsw_button).performClick();
		await(() -> ErrorMessages.getErrorMessage(a, 5).equals(ShadowToast.getTextOfLatestToast()));
		// A wrong old password leaves the stored password untouched.
		assertEquals("secret1", m.password);

		a.oldPasswordInput.setText("secret1");
		// Same screen, now with the right old password; the new one is stored and the screen
		// closes.
		a.findViewById(R.id.alterpsw_button).performClick();
		await(() -> "secret2".equals(m.password));
		await(a::isFinishing);
	}

	@Test
	public void qqLoginThroughTheStandIn() throws Exception {
		// Presets the QQ login's answer with open id "QQ1" instead of calling out.
		QQLogin.respondWith(new JSONObject("{\"ret\":0,\"openid\":\"QQ1\",\"expires_in\":\"7776000\",\"access_token\":\"T\"}"));
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		a.findViewById(R.id.login_qqlogin).performClick();
		await(() -> AppPreferences.getMemberId(a) > 0);
		await(a::isFinishing); // its answer is handled here, not left for the next test
		assertEquals("QQ1", AppPreferences.getQQOpenId(a));
		// The first QQ login creates a member under "open1:" plus the open id.
		assertNotNull(AccountOps.members.get("open1:QQ1"));
	}

	/** A password or QQ login whose reply lacks the member's info fails and leaves the earlier settings alone. */
	@Test
	public void loginWithAnIncompleteReplyKeepsTheSettings() throws Exception {
		// The member's info is removed so the login reply lacks it; the hour of 6 marks the
		// earlier settings.
		member("13800000001", "secret1").info = null;
		AppPreferences.setHour(RuntimeEnvironment.getApplication(), 6);
		LoginActivity p = login("13800000001", "secret1");
		await(() -> ErrorMessages.getErrorMessage(p, 2000).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(6, AppPreferences.getHour(p));
		// Clears the first failure's toast so the next wait can only match a new one.
		ShadowToast.reset();
		// An existing QQ member with no info, keyed as a QQ login would look it up.
		AccountOps.Member m = member("open1:QQ2", null);
		m.info = null;
		QQLogin.respondWith(new JSONObject("{\"ret\":0,\"openid\":\"QQ2\",\"expires_in\":\"7776000\",\"access_token\":\"T\"}"));
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		a.findViewById(R.id.login_qqlogin).performClick();
		await(() -> ErrorMessages.getErrorMessage(a, 2000).equals(ShadowToast.getTextOfLatestToast()));
		// The failed QQ login leaves the app logged out and the hour still 6.
		assertFalse(AppPreferences.isLoggedIn(a));
		assertEquals(6, AppPreferences.getHour(a));
	}

	@Test
	public void weChatLoginThroughTheStandIn() throws Exception {
		WXLoginUserEntity user = new WXLoginUserEntity();
		user.setOpenId("WX1");
		user.setAccessToken("T");
		user.setExpiresIn("7200");
		WXLogin.respondWith(user);
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		a.findViewById(R.id.login_wxlogin).performClick();
		await(() -> AppPreferences.getMemberId(a) > 0);
		await(a::isFinishing); // its answer is handled here, not left for the next test
		// A WeChat login creates a member under "open2:" plus the open id.
		assertNotNull(AccountOps.members.get("open2:WX1"));
	}

	/** The text of the dialogs the screen showed last. */
	static class ShadowDialogs {
		/**
		 * Returns "" when no dialog has been shown or it has no window; otherwise the texts of
		 * every text view in the dialog, each followed by a newline, in depth-first order.
		 */
		static String latestText(android.app.Activity a) {
			android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
			if (d == null || d.getWindow() == null) {
				return "";
			}
			StringBuilder sb = new StringBuilder();
			collect(d.getWindow().getDecorView(), sb);
			return sb.toString();
		}

		/**
		 * Walks the view tree depth first, adding each TextView's text, then descending into every
		 * child of a ViewGroup.
		 */
		private static void collect(android.view.View v, StringBuilder sb) {
			if (v instanceof TextView) {
				sb.append(((TextView) v).getText()).append('\n');
			}
			if (v instanceof android.view.ViewGroup) {
				android.view.ViewGroup g = (android.view.ViewGroup) v;
				for (int i = 0; i < g.getChildCount(); i++) {
					collect(g.getChildAt(i), sb);
				}
			}
		}
	}
}
