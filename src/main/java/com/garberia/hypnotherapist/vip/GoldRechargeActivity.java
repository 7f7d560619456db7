/*
 * Lets the user enter an activation ID and a password and submit them as a gold recharge request.
 * onCreate sets up data, the message handler, the title and the views in that order. The recharge
 * button starts disabled, and updateRechargeButton enables it only when both fields hold text. A
 * click hands messageHandler and both field texts to the web-service call. A second button opens
 * MyNewMissionInfoActivity with a slide animation.
 */
package com.garberia.hypnotherapist.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.mix2.MainFragment;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.dowmmusic.entity.DownloadState;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.remote.WebServiceUtil;

public class GoldRechargeActivity extends BaseActivity implements OnClickListener{
	
	EditText activateIdInput, passwordInput;
	private TextView rechargeButton;
	private TextView qfaButton;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_gold_recharge);
		initData();
		initHandler();
		initTitle();
		initViews();
	}
	
	@Override
	protected void initData() {
		super.initData();
		// Opening the screen clears the stored gold-recharge red-dot flag, and the timer tick on
		// the MainFragment instance is sent only after the flag is written.
		AppPreferences.setRedDot4GoldCharge(context, false);
		MainFragment.getInstance().sendTimerTick();
	}
	
	@Override
	protected void initTitle() {
		TitleBarUtil.setTitle(this, R.string.gold_recharge);
		TitleBarUtil.setLeftImage(this, R.drawable.title_back).setOnClickListener(new GoldRechargeCloseListener(this));
		findViewById(R.id.titlebar).setBackgroundColor(getResources().getColor(R.color.bg_title_blue));
	}
	
	@Override
	protected void initHandler() {
		super.initHandler();
		messageHandler = new GoldRechargeHandler(this);
	}

	@Override
	protected void initViews() {
		activateIdInput = (EditText) findViewById(R.id.et_activateid);
		passwordInput = (EditText) findViewById(R.id.et_password);
		rechargeButton = (TextView) findViewById(R.id.recharge);
		rechargeButton.setOnClickListener(this);
		// The button starts disabled and selected; updateRechargeButton keeps selected as the
		// opposite of enabled, so the two flip together.
		rechargeButton.setSelected(true);
		rechargeButton.setEnabled(false);
		
		activateIdInput.addTextChangedListener(new GoldRechargeTextWatcher(this));
		passwordInput.addTextChangedListener(new GoldRechargeTextWatcherAlt(this));
		
		qfaButton = (TextView)findViewById(R.id.gold_charge_qfa);
		qfaButton.setOnClickListener(this);
	}
	
	/**
	 * Enables the recharge button only when both fields hold at least one character, and
	 * whitespace counts, so an ID of " " with password "x" enables it. With ID "A1" and an empty
	 * password the button is disabled and false is returned; the result is never null.
	 */
	Boolean updateRechargeButton(EditText activateid, EditText password) {
		String activateidtxt = activateid.getText().toString();
		String passwordtxt = password.getText().toString();
		Boolean b;
		if ((activateidtxt.length() > 0)) {
			if ((passwordtxt.length() > 0)) {
				rechargeButton.setEnabled(true);
				rechargeButton.setSelected(false);
				b = true;
			} else {
				rechargeButton.setEnabled(false);
				rechargeButton.setSelected(true);
				b = false;
			}
		}else {
			rechargeButton.setEnabled(false);
			rechargeButton.setSelected(true);
			b = false;
		}
		return b;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.recharge: // 充值
				submitRecharge();
				break;
			case R.id.gold_charge_qfa:
				startActivity(new Intent(context, MyNewMissionInfoActivity.class));
				overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
				break;
		}
	}
	
	private void submitRecharge() {
		// When the precondition check fails the click does nothing visible, and without network
		// only a toast appears. Otherwise the progress dialog is shown before the request, and
		// nothing in this class hides it again.
		if (NetworkUtil.checkPrecondition(context)) {
			if (!NetworkUtil.isNetworkAvailable(context)) {
				DownloadState.showToast(context, R.string.checknet_login);
			}else{
				LoadingDialog.showProgress(context, R.string.gold_rechargeing);
				// The texts are read at click time and sent untrimmed; the reply goes to
				// messageHandler, which initHandler set.
				WebServiceUtil.fetchPairB(context, messageHandler, 
						activateIdInput.getText().toString(), 
						passwordInput.getText().toString());
			}
		}
	}
}
