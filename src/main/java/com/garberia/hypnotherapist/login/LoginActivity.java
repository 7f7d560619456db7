/*
 * Runs the login screen: onCreate calls initOptions, initTitle, initViews, initHandler and
 * initData in that order, so the stored QQ credentials, the QQ and WeChat helpers and the handler
 * exist before any listener is attached. Listeners are separate classes that receive this activity
 * and use its package-private fields and methods, such as usernameFilled, passwordFilled,
 * enableLoginButton and disableLoginButton. Credential login, QQ user-info lookup, WeChat server
 * login and the IP lookup each run off the main thread, through TaskExecutor or IpAddressThread.
 * If starting one of the TaskExecutor tasks throws, code 2000 is posted to messageHandler, a
 * LoginHandler.
 */
package com.garberia.hypnotherapist.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.login.utils.PushSet;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.entity.WXLoginUserEntity;
import com.garberia.hypnotherapist.util.myactivity.ActivityHelper;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.omeview.ResizeLayout;
import com.garberia.hypnotherapist.util.remote.SyncUtil;
import com.garberia.hypnotherapist.util.task.TaskExecutor;
import com.garberia.hypnotherapist.util.thirdpartylogin.QQLogin;
import com.garberia.hypnotherapist.util.thirdpartylogin.WXLogin;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class LoginActivity extends BaseActivity {

	private TextView forgetText;
	private TextView registerText;

	EditText usernameEdit;
	EditText passwordEdit;
	View usernameLine;
	View passwordLine;
	private LinearLayout qqLoginButton;
	private LinearLayout wxLoginButton;

	/**
	 * 父布局 ResizeLayout rootLayout
	 * 登录布局 LinearLayout qqLoginLayout
	 * 底部布局 RelativeLayout bottomLayout
	 */
	private ResizeLayout rootLayout;
	LinearLayout qqLoginLayout;
	RelativeLayout bottomLayout;
	private Button loginButton;

	/*check the input of both username and password*/
	boolean usernameFilled;
	boolean passwordFilled;

	/**
	 * Every message code here is negative, so none of them equals the 2000 that is posted when
	 * starting a background task throws.
	 */
	private static final int MSG_LOGIN_TIMEOUT = -10;

	private static final int MSG_NETWORK_ERROR = -20;
	public static final int MSG_SHOW_LOGIN_DIALOG = -21;
	public static final int MSG_LOGIN_SUCCESS = -22;
	public static final int MSG_LOGIN_FAILED = -23;
	public static final int MSG_RESUME_QQ_LOGIN = -24;

	@SuppressWarnings("unused")
	private int activateFlag;

	private PushSet pushSet;

	String phoneNumber;

	QQLogin qqLogin;
	String openId;//授权QQ成功后，用户在QQ上对于应用的唯一标识
	String expiresIn;//授权有效期
	String accessToken;//QQ登录的access token

	/**
	 * Set from the "qqlogin" intent extra, default false. onResume reads it and clears it.
	 */
	private boolean qqLoginFlag = false;
	WXLogin wxLogin;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		initOptions();
		initTitle();
		initViews();
		initHandler();
		initData();
		// 默认隐藏软键盘
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Focus goes to the username field while the soft keyboard stays hidden.
		usernameEdit.setFocusable(true);
		usernameEdit.requestFocus();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared before sending, so MSG_RESUME_QQ_LOGIN is posted at most once, on
		// the first resume after creation. Later resumes send nothing.
		if (qqLoginFlag) {
			qqLoginFlag = false;
			messageHandler.sendEmptyMessage(MSG_RESUME_QQ_LOGIN);
		}
	}

	@Override
	protected void initOptions() {
		// Kept for savePushSetting, which applies alias and tag values through it.
		pushSet = new PushSet(context);
		ActivityHelper.attach(this);
		if (getIntent() != null) {
			// A missing extra gives 0.
			activateFlag = getIntent().getIntExtra("FlagFromActivate", 0);
			qqLoginFlag = getIntent().getBooleanExtra("qqlogin", false);
		}
		// Runs before the filled flags and QQ fields are set below. It only starts IpAddressThread
		// when a network is available.
		checkAutoLogin();
		usernameFilled = false;
		passwordFilled = false;
		// The last saved QQ credentials are loaded here. handleQQLoginResult replaces both these
		// fields and the stored values.
		openId = AppPreferences.getQQOpenId(context);
		expiresIn = AppPreferences.getQQExpires(context);
		accessToken = AppPreferences.getQQToken(context);
		qqLogin = new QQLogin(context);
		qqLogin.setLoginCallback(new QqLoginCallback(this));
		wxLogin = new WXLogin(context);

	}

	@Override
	protected void initViews() {
		rootLayout = (ResizeLayout) findViewById(R.id.login_root);
		qqLoginLayout = (LinearLayout) findViewById(R.id.login_qqlogin_linear);
		bottomLayout = (RelativeLayout) findViewById(R.id.login_bottom);
		usernameEdit = (EditText) findViewById(R.id.login_username);
		usernameLine = findViewById(R.id.login_username_line);
		passwordEdit = (EditText) findViewById(R.id.login_psw);
		passwordLine = findViewById(R.id.login_psw_line);
		registerText = (TextView) findViewById(R.id.login_register);
		forgetText = (TextView) findViewById(R.id.login_forget);
		loginButton = (Button) findViewById(R.id.login_button);
		qqLoginButton = (LinearLayout) findViewById(R.id.login_qqlogin);
		wxLoginButton = (LinearLayout) findViewById(R.id.login_wxlogin);
	}

	@SuppressLint("NewApi")
	@Override
	protected void initData() {

		// The root layout reports size changes, such as the keyboard opening, to
		// KeyboardVisibilityListener.
		rootLayout.setOnResizeListener(new KeyboardVisibilityListener(this));
		//Username: the saved username is set as default
		String defaultUsername = AppPreferences.getUserName(this);
		//Password: no default password
		AppPreferences.getPassWord(this);
		usernameEdit.setText(defaultUsername);
		/**
		 *Attach a listener to a specific EditText to check whether the EditText is focused.
		 */
		usernameEdit.setOnFocusChangeListener(new UsernameFocusListener(this));
		passwordEdit.setOnFocusChangeListener(new PasswordFocusListener(this));
		registerText.setOnClickListener(new RegisterClickListener(this));
		forgetText.setOnClickListener(new FindPasswordClickListener(this));
		usernameEdit.addTextChangedListener(new UsernameTextWatcher(this));
		passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
		// The button starts disabled. enableLoginButton turns it on only once usernameFilled and
		// passwordFilled are both true.
		loginButton.setEnabled(false);
		loginButton.setOnClickListener(new LoginClickListener(this));

		qqLoginButton.setOnClickListener(new NetworkLoginClickListener(this));
		wxLoginButton.setOnClickListener(new LoginSubmitClickListener(this));

	}

	@SuppressLint("NewApi")
	@Override
	protected void initTitle() {
		TitleBarUtil.setTitleRes(this, R.string.app_name);
		TitleBarUtil.setLeftImageButton(this, R.drawable.title_back)
				.setOnClickListener(new CloseClickListener(this));
	}

	@Override
	protected void initHandler() {
		messageHandler = new LoginHandler(this);
	}

	/**
	 * login with the input credentials
	 */
	final void loginWithCredentials(final String username, final String password, final String ip) {

		// The progress dialog is shown before the thread starts. If starting throws, code 2000 is
		// posted with a null obj. Nothing here dismisses the dialog.
		try {
			LoadingDialog.showProgress(context, R.string.login_logining);
			TaskExecutor.startThread(new LoginRunnable(this, username, password,ip));
		} catch (Exception e1) {
			sendHandlerMessage(2000, null);
			e1.printStackTrace();
		}
	}

	void handleQQLoginResult(JSONObject jsonObject) {

		try {
			// A "ret" of 0 means success and leads to the user-info fetch. 100030 asks qqLogin to
			// reauthorize. Any other value shows the failure toast.
			int error = jsonObject.getInt("ret");
			if (error == 0) {

				// getString throws JSONException on a missing key, before the preferences writes.
				// For example, with "openid" present and "expires_in" absent, the openId field
				// changes, the preferences keep their old values, and the failure toast appears.
				openId = jsonObject.getString("openid");
				expiresIn = jsonObject.getString("expires_in");
				accessToken = jsonObject.getString("access_token");

				AppPreferences.setQQOpenId(context, openId);
				AppPreferences.setQQExpires(context, expiresIn);
				AppPreferences.setQQToken(context, accessToken);

				Log.v("QQLogin::analyze", "openid::" + openId);
				Log.v("QQLogin::analyze", "expires_in::" + expiresIn);
				fetchQQUserInfo();

			} else if (error == 100030) {
				qqLogin.reauthorize();
			} else {
				Toast.makeText(context, R.string.toast_login_failed,
						Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(context, R.string.toast_login_failed,
					Toast.LENGTH_SHORT).show();
		}
	}
	private void fetchQQUserInfo() {
		try {
			LoadingDialog.showProgress(context, R.string.login_logining);
			// Uses the same pattern as loginWithCredentials: show the dialog, start the task, and
			// post code 2000 if starting throws.
			TaskExecutor.startThread(new QQLoginRunnable(this));
		} catch (Exception e1) {
			sendHandlerMessage(2000, null);
			e1.printStackTrace();
		}
	}
	void handleServerResponse(final WXLoginUserEntity userinfo) {
		try {
			// Unlike the other two login paths, no progress dialog is shown before this task
			// starts.
			TaskExecutor.startThread(new WXLoginRunnable(this, userinfo));
		} catch (Exception e1) {
			sendHandlerMessage(2000, null);
			e1.printStackTrace();
		}
	}

	private void checkAutoLogin() {
		if (NetworkUtil.isNetworkAvailable(this)) {
			new IpAddressThread(this).start();
		}
	}

	/**
	 * helper method to send message to message handler
	 */
	void sendHandlerMessage(final int messageType, final String messageValue) {
		// Message.obtain takes a message from the shared pool. obj carries the string, or null.
		Message msg = Message.obtain();
		msg.what = messageType;
		msg.obj = messageValue;
		messageHandler.sendMessage(msg);
	}

	/**
	 * Does nothing unless both flags are true. For example, with the username filled and the
	 * password empty, the button stays as it is.
	 */
	final void enableLoginButton() {
		if (usernameFilled && passwordFilled) {
			loginButton.setTextColor(getResources().getColor(R.color.white));
			loginButton.setEnabled(true);
		}
	}

	final void disableLoginButton() {
		// This is the counterpart to enableLoginButton: either flag being false greys the text and
		// disables the button. When both are true, nothing changes.
		if (!usernameFilled || !passwordFilled) {
			loginButton.setTextColor(getResources().getColor(R.color.white30));
			loginButton.setEnabled(false);
		}
	}

	/**
	 * helper method to set view Background(for all SDK versions)
	 */
	@SuppressWarnings("deprecation")
	void setViewBackground(View v, int id) {
		// API 16 and later use setBackground. Older versions use the deprecated
		// setBackgroundDrawable with the same drawable.
		if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
			v.setBackground(this.getResources().getDrawable(id));
		} else {
			v.setBackgroundDrawable(this.getResources().getDrawable(id));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result, whatever its requestCode, is forwarded to qqLogin after the base class has
		// handled it.
		qqLogin.onActivityResult(requestCode, resultCode, data);
	}

	final void savePushSetting(int key, String value) {
		// Any other key is ignored.
		if (key == PushSet.MSG_SET_ALIAS) {
			pushSet.setAlias(context, value);
		} else if (key == PushSet.MSG_SET_TAGS) {
			pushSet.setTags(context, value);
		}
	}

	final void syncPushSettings() {
		if (NetworkUtil.isNetworkAvailable(context)) {
			// new Handler() binds to the calling thread's Looper, so this must be called on a
			// thread that has one, such as the main thread.
			SyncUtil.startSync(context, new Handler());
		}
	}

}
