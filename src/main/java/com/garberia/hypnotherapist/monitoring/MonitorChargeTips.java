/*
 * Shows a charge-tips popup with one toggle backed by the charge-tips-visible flag in
 * AppPreferences. initOptions reads the flag, each tap on the toggle flips it, and
 * updateSwitchImage repaints the toggle and saves the new value. Closing the popup uses the popup
 * slide animation.
 */
package com.garberia.hypnotherapist.monitoring;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

public class MonitorChargeTips extends BaseActivity implements View.OnClickListener {
	private ImageView closeButton;
	private ImageView switchButton;

	/**
	 * The default true is replaced in initOptions by the stored flag.
	 */
	private boolean sleepModeOn = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_monitor_chargetips);
		initOptions();
		initHandler();
		initTitle();
		initViews();
		initData();
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.popup_remark_in, R.anim.popup_remark_out);
	}

	@Override
	protected void initOptions() {
		super.initOptions();
		sleepModeOn = AppPreferences.isChargeTipsVisible(context);

	}

	@Override
	protected void initTitle() {
		super.initTitle();
	}

	@Override
	protected void initViews() {
		super.initViews();
		closeButton = ((ImageView) findViewById(R.id.activity_monitor_charge_tips_close));
		switchButton = ((ImageView) findViewById(R.id.activity_monitor_charge_tips_switch));
	}

	@Override
	protected void initData() {
		super.initData();
		updateSwitchImage();
		closeButton.setOnClickListener(this);
		switchButton.setOnClickListener(this);
	}

	@Override
	protected void initHandler() {
		super.initHandler();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_monitor_charge_tips_close:
			finish();
			break;
		case R.id.activity_monitor_charge_tips_switch:
			sleepModeOn = !sleepModeOn;
			updateSwitchImage();
			break;
		default:
			break;
		}
	}

	// shows the toggle state and stores it
	private void updateSwitchImage() {
		// A true flag shows the toggle_sleepmode_off drawable and a false flag shows
		// toggle_sleepmode_on.
		if (sleepModeOn) {
			switchButton.setImageResource(R.drawable.toggle_sleepmode_off);
		}
		else {
			switchButton.setImageResource(R.drawable.toggle_sleepmode_on);
		}
		// The flag is written on every call, including the first call from initData, so the value
		// just read is saved again even if the user never taps.
		AppPreferences.setChargeTipsVisible(context, sleepModeOn);
	}

}
