/*
 * Shows three vibration choices, each row marked by its own check image, and stores the chosen
 * mode in AppPreferences at once. initListeners applies the stored mode when the screen opens, and
 * each row tap selects mode 1, 2 or 3. The settings screen reads the same preference in onResume
 * to show its text.
 */
package com.garberia.hypnotherapist.monitoring;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

/**
 * 震动强度选择界面
 */
public class MonitorSettingVibrateActivity extends BaseActivity implements
		View.OnClickListener {

	private RelativeLayout spareRow;
	private RelativeLayout onlyRow;
	private RelativeLayout neverRow;

	private ImageView spareCheck;
	private ImageView onlyCheck;
	private ImageView neverCheck;

	/**
	 * These values match the cases refreshVibrateText in MonitorSettingActivity turns into texts.
	 */
	private final int MODE_SPARE = 1;
	private final int MODE_ONLY = 2;
	private final int MODE_NEVER = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_monitor_setting_vibrate);
		initData();
		initTitle();
		initViews();
		initExtra();
		initListeners();
	}

	@Override
	protected void initData() {
		super.initData();
	}

	@Override
	protected void initTitle() {
		super.initTitle();
		TitleBarUtil.setupTitleBar(this);
		TitleBarUtil.setTitle(this, R.string.monitor_setting_vibrate);
		TitleBarUtil.getBackButton(this, R.drawable.title_back)
				.setOnClickListener(
						new MonitorSettingVibrateCloseListener(this));
	}

	@Override
	protected void initViews() {
		super.initViews();
		spareRow = (RelativeLayout) findViewById(R.id.monitor_vibrate_relative_spare);
		onlyRow = (RelativeLayout) findViewById(R.id.monitor_vibrate_relative_only);
		neverRow = (RelativeLayout) findViewById(R.id.monitor_vibrate_relative_never);

		spareCheck = (ImageView) findViewById(R.id.monitor_setting_vibrate_spare);
		onlyCheck = (ImageView) findViewById(R.id.monitor_setting_vibrate_only);
		neverCheck = (ImageView) findViewById(R.id.monitor_setting_vibrate_never);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		spareRow.setOnClickListener(this);
		onlyRow.setOnClickListener(this);
		neverRow.setOnClickListener(this);
		// Runs after initViews has found the check images; applying the stored mode also writes it
		// back unchanged.
		selectVibrateMode(AppPreferences.getSleepVibrate(context));
	}

	@Override
	protected void initExtra() {
		super.initExtra();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.monitor_vibrate_relative_spare:
			selectVibrateMode(MODE_SPARE);
			break;
		case R.id.monitor_vibrate_relative_only:
			selectVibrateMode(MODE_ONLY);
			break;
		case R.id.monitor_vibrate_relative_never:
			selectVibrateMode(MODE_NEVER);
			break;
		}
	}

	/**
	 * 显示选中的震动方式并保存
	 * 
	 * @param mode
	 */
	private void selectVibrateMode(int mode) {
		// Exactly one check is visible for modes 1 to 3; for any other value the checks keep their
		// current visibility, yet the value is still written to preferences.
		switch (mode) {
		case 1:
			spareCheck.setVisibility(View.VISIBLE);
			onlyCheck.setVisibility(View.INVISIBLE);
			neverCheck.setVisibility(View.INVISIBLE);
			break;
		case 2:
			spareCheck.setVisibility(View.INVISIBLE);
			onlyCheck.setVisibility(View.VISIBLE);
			neverCheck.setVisibility(View.INVISIBLE);
			break;
		case 3:
			spareCheck.setVisibility(View.INVISIBLE);
			onlyCheck.setVisibility(View.INVISIBLE);
			neverCheck.setVisibility(View.VISIBLE);
			break;
		}
		AppPreferences.setSleepVibrate(context, mode);
	}
}
