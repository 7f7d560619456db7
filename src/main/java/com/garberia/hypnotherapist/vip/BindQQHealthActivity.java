/*
 * Links or unlinks the user's account with a health service through the QQLogin helper.
 * initOptions loads the saved bound flag, open ID and token from AppPreferences and registers a
 * login callback, and initData then picks the status visibility and button text from that flag.
 * Tapping the button either unbinds with the stored credentials or starts a login. A successful
 * login result handled in handleLoginResult submits a bind request on a worker thread through
 * BindQQHealthRequestRunnable. onActivityResult forwards to qqLogin so the login flow receives its
 * result.
 */
package com.garberia.hypnotherapist.vip;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.task.TaskExecutor;
import com.garberia.hypnotherapist.util.thirdpartylogin.QQLogin;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BindQQHealthActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView statusText;
	private Button bindButton;

	private QQLogin qqLogin;

	/**
	 * These three fields start from preferences in initOptions; handleLoginResult overwrites
	 * openId and accessToken after a successful login.
	 */
	boolean bound = false;
	String openId = null;
	String accessToken = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bindqqhealth);

		initOptions();
		initTitle();
		initViews();
		initData();
		initHandler();
	}

	@Override
	protected void onResume() {

		super.onResume();
		try {
			if (getIntent() != null) {
				// If the account is already bound and the intent carries a different open ID, a
				// warning is shown. If the extra is absent, id is null and equals throws, and the
				// catch below absorbs it.
				String id = getIntent().getStringExtra("openId");
				getIntent().getStringExtra("token");
				if (bound) {
					if (!id.equals(openId)) {
						showMessageDialog(getString(R.string.bindqqhealth_unsame_openid));
					}
				}
				// Clearing the intent makes later onResume calls skip this block, so the check
				// runs at most once per intent.
				setIntent(null);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initOptions() {
		// These preference reads run before initData, which chooses the status label and button
		// text from bound.
		bound = AppPreferences.isQQHealth(context);
		openId = AppPreferences.getQQHealthOpenID(context);
		accessToken = AppPreferences.getQQHealthToken(context);

		qqLogin = new QQLogin(context);
		qqLogin.setLoginCallback(new BindQQHealthLoginCallback(BindQQHealthActivity.this));
	}

	@Override
	protected void initTitle() {

		((ImageButton) this.findViewById(R.id.bindqqhealth_title_ib))
				.setOnClickListener(new BindQQHealthBackClickListener(
						BindQQHealthActivity.this));

		TitleBarUtil.setStatusBarView(activity,
				(View) findViewById(R.id.state_bar_view));
	}

	@Override
	protected void initViews() {

		statusText = (TextView) findViewById(R.id.bindqqhelath_bind_status);
		bindButton = (Button) findViewById(R.id.bindqqhealth_bind);

		bindButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {

		if (bound) {
			statusText.setVisibility(View.VISIBLE);
			bindButton.setText(R.string.bindqqhealth_cancel);
		} else {
			statusText.setVisibility(View.GONE);
			bindButton.setText(R.string.setting_myqqhealth);
		}
	}

	@Override
	protected void initHandler() {

		messageHandler = new BindQQHealthHandler(BindQQHealthActivity.this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.bindqqhealth_bind:
			// The one button toggles: when bound it unbinds with the stored credentials, otherwise
			// it logs in to get fresh ones.
			if (bound) {
				unbindQQ();
			} else {
				loginToQQ();
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Forwarded first, so qqLogin can process the result of the screen it launched.
		qqLogin.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void loginToQQ() {
		// Proceeds only when both network checks pass. If the first passes and the second fails, a
		// toast is shown instead. The progress dialog is opened before login, and closing it is
		// left to code outside this method.
		if (NetworkUtil.checkNetworkWithDialog(activity)) {
			if (NetworkUtil.isNetworkAvailable(context)) {
				LoadingDialog.showProgress(context, R.string.more_knowledge_loading);
				qqLogin.login(null, null, null);
			} else {
				ToastUtil.showResource(context, R.string.checknet_login);
			}
		}
	}

	private void unbindQQ() {
		if (NetworkUtil.checkNetworkWithDialog(activity)) {
			if (NetworkUtil.isNetworkAvailable(context)) {
				LoadingDialog.showProgress(context, R.string.more_knowledge_loading);
				// false marks an unbind request made with the stored openId and accessToken.
				submitBindRequest(openId, accessToken, false);
			} else {
				ToastUtil.showResource(context, R.string.checknet_login);
			}
		}
	}

	private void submitBindRequest(String openId, String accessToken,
			boolean isBind) {
		// The network request runs on a worker thread through TaskExecutor; isBind selects bind or
		// unbind.
		TaskExecutor.startThread(new BindQQHealthRequestRunnable(
				BindQQHealthActivity.this, isBind, openId, accessToken));
	}

	/**
	 * Expects an integer "ret": 0 means success, 100030 triggers reauthorize, and any other value
	 * shows the failed toast. For example, {"ret":0,"openid":"a","access_token":"b"} replaces both
	 * fields and submits a bind for a/b. A missing key shows the same toast; if only access_token
	 * is missing, openId has already been replaced.
	 */
	final void handleLoginResult(JSONObject jsonObject) {
		try {
			Log.v("BindQQHealth::loginToQQ", "JSONObject::"
					+ jsonObject.toString());
			int ret = jsonObject.getInt("ret");

			if (ret == 0) {
				openId = jsonObject.getString("openid");
				accessToken = jsonObject.getString("access_token");
				Log.v("BindQQHealth::loginToQQ", "openid::" + openId);
				Log.v("BindQQHealth::loginToQQ", "access_token::" + accessToken);
				submitBindRequest(openId, accessToken, true);
			} else if (ret == 100030) {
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
}
