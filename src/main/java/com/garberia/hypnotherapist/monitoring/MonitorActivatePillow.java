/*
 * Activates a pillow, head pad or mattress from a card number and password. The "type" extra (0
 * pillow, 1 head pad, 2 mattess) picks the title, the hint text, the web call and the analytics
 * event. The activate button stays disabled until both fields are filled; then onClick trims both
 * values and passes them to WebServiceUtil with messageHandler to receive the reply. cardFilled,
 * passwordFilled, updateActivateButton, reportActivation and the open...Test methods are not set
 * or called inside this class. They are package-visible, and the text watchers and the handler are
 * constructed with this activity.
 */
package com.garberia.hypnotherapist.monitoring;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.monitoring.headpadtest.HeadPadTestStepOneActivity;
import com.garberia.hypnotherapist.monitoring.mattesstest.MattessTestStepOneActivity;
import com.garberia.hypnotherapist.monitoring.pillowtest.PillowTestStepOneActivity;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.dowmmusic.entity.DownloadState;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.remote.WebServiceUtil;
import com.garberia.hypnotherapist.vip.GoldMallActivity;

import java.util.HashMap;

public class MonitorActivatePillow extends BaseActivity implements View.OnClickListener {
	private EditText cardEditText;
	private EditText passwordEditText;
	private Button activateButton;
	private TextView statusText;

	/**
	 * Both flags start false, so the button starts disabled; updateActivateButton enables it only
	 * when both are true.
	 */
	boolean cardFilled = false;
	boolean passwordFilled = false;
	/**
	 * Values other than 0, 1 and 2 match no case in this class's switches.
	 */
	int deviceType = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_monitor_activate_pillow);
		initOptions();
		initTitle();
		// initOptions runs first because initTitle and initData switch on deviceType. initHandler
		// runs before any click can pass messageHandler to the web call.
		initHandler();
		initViews();
		initData();
	}

	@Override
	protected void initOptions() {
		super.initOptions();
		try {
			if (getIntent() != null) {
				// getIntExtra returns 0 when the extra is absent, so the pillow is the default.
				deviceType = getIntent().getIntExtra("type", 0);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initTitle() {
		super.initTitle();
		TitleBarUtil.setTitleBarTransparent(this);
		switch (deviceType) {
		case 0:
			TitleBarUtil.setTitleRes(this, R.string.monitor_activate_pillow_title);
			break;
		case 1:
			TitleBarUtil.setTitleRes(this, R.string.monitor_activate_headpad_title);
			break;
		case 2:
			TitleBarUtil.setTitleRes(this, R.string.monitor_activate_mattess_title);
			break;
		default:
			break;
		}
		TitleBarUtil.setLeftImageButton(this, R.drawable.title_back).setOnClickListener(new MonitorActivatePillowCloseListener(this));
	}

	@Override
	protected void initViews() {
		super.initViews();
		cardEditText = (EditText) findViewById(R.id.monitor_activate_pillow_edittext_card);
		passwordEditText = (EditText) findViewById(R.id.monitor_activate_pillow_edittext_psw);
		activateButton = (Button) findViewById(R.id.monitor_activate_pillow_button);
		statusText = (TextView) findViewById(R.id.monitor_activate_pillow_text);
	}

	@Override
	protected void initData() {
		super.initData();
		switch (deviceType) {
		case 0:
			statusText.setText(R.string.monitor_activate_pillow_text1);
			break;
		case 1:
			statusText.setText(R.string.monitor_activate_headpad_text1);
			break;
		case 2:
			statusText.setText(R.string.monitor_activate_mattess_text1);
			break;
		default:
			break;
		}
		activateButton.setOnClickListener(this);
		statusText.setOnClickListener(this);
		// The button is disabled after its listener is attached, because setOnClickListener makes
		// a view clickable again and would undo an earlier setClickable(false).
		disableActivateButton();
		cardEditText.addTextChangedListener(new MonitorActivatePillowFirstTextWatcher(this));
		passwordEditText.addTextChangedListener(new MonitorActivatePillowSecondTextWatcher(this));
	}

	@Override
	protected void initHandler() {
		super.initHandler();
		messageHandler = new MonitorActivatePillowHandler(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.monitor_activate_pillow_button:
			activateDevice(cardEditText.getText().toString().trim(), passwordEditText.getText().toString().trim());
			break;
		case R.id.monitor_activate_pillow_text:
			openGoldMall();
			break;
		default:
			break;
		}
	}

	private void disableActivateButton() {
		activateButton.setClickable(false);
		// The listener stays attached while disabled, so updateActivateButton re-enables the
		// button with setClickable(true) alone; the dimmed text colour marks the disabled state.
		activateButton.setTextColor(getResources().getColor(R.color.white30));
	}

	final void updateActivateButton() {
		if (cardFilled && passwordFilled) {
			activateButton.setClickable(true);
			activateButton.setTextColor(getResources().getColor(R.color.white));
		}
		else {
			disableActivateButton();
		}
	}

	private void openGoldMall() {
		startActivity(new Intent(context, GoldMallActivity.class));
		overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}

	// reports the activation outcome to analytics: 0 on success, 1 on failure
	void reportActivation(int type, boolean success) {
		// The event name and the map key are the same string for each type, and the value is "0"
		// or "1" as text. A type outside 0 to 2 sends no event.
		HashMap<String, String> values = new HashMap<String, String>();
		int isSuccess = success ? 0 : 1;
		switch (type) {
		case 0:
			values.put("ACTIVATE_PILLOW", String.valueOf(isSuccess));
			com.umeng.analytics.MobclickAgent.onEvent(context, "ACTIVATE_PILLOW", values);
			break;
		case 1:
			values.put("ACTIVATE_HEADPAD", String.valueOf(isSuccess));
			com.umeng.analytics.MobclickAgent.onEvent(context, "ACTIVATE_HEADPAD", values);
			break;
		case 2:
			values.put("ACTIVATE_MATTESS", String.valueOf(isSuccess));
			com.umeng.analytics.MobclickAgent.onEvent(context, "ACTIVATE_MATTESS", values);
			break;
		}
	}

	private void activateDevice(String card, String password) {
		// checkNetworkWithDialog is checked first, then isNetworkAvailable; only when both pass is
		// the progress dialog shown and the request sent. The reply arrives later through
		// messageHandler.
		if (NetworkUtil.checkNetworkWithDialog(context)) {
			if (NetworkUtil.isNetworkAvailable(context)) {
				LoadingDialog.showProgress(context, R.string.processing);
				switch (deviceType) {
				case 0:
					WebServiceUtil.fetchPairC(context, messageHandler, card, password);
					break;
				case 1:
					WebServiceUtil.fetchPairD(context, messageHandler, card, password);
					break;
				case 2:
					WebServiceUtil.fetchPairE(context, messageHandler, card, password);
					break;
				}
			}
			else {
				// Reached when the first check passes but no network is available; a toast is
				// shown and nothing is sent.
				DownloadState.showToast(context, R.string.checknet_login);
			}
		}
	}

	final void openPillowTest() {
		startActivity(new Intent(context, PillowTestStepOneActivity.class));
		overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}

	final void openHeadpadTest() {
		startActivity(new Intent(context, HeadPadTestStepOneActivity.class));
		overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}

	final void openMattessTest() {
		startActivity(new Intent(context, MattessTestStepOneActivity.class));
		overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}
}
