/*
 * Runs the monitoring settings screen: three rows open sub-screens for smart alarm, alarm ring and
 * vibration, and two image toggles flip the remark and wake-up flags. The flags are read from
 * AppPreferences in initData and written back on every toggle refresh, so there is no separate
 * save step. Row texts are rebuilt in onResume from stored preferences, which keeps them current
 * after returning from a sub-screen.
 */
package com.garberia.hypnotherapist.monitoring;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

public class MonitorSettingActivity extends BaseActivity implements
		View.OnClickListener {
	// 监听模块表设置按钮
	private RelativeLayout alarmSmartRow; // 设置行--智能闹钟
	private RelativeLayout alarmRingRow; // 设置行--闹钟铃声
	private RelativeLayout vibrateRow; // 设置行--震动强度

	private TextView smartAlarmText; // 设置text--智能闹钟
	private TextView alarmRingText; // 设置text--闹钟铃声
	private TextView vibrateText; // 设置text--震动强度

	private ImageView remarkSwitch; // 切换--记笔记
	private ImageView feelingSwitch; // 切换--醒后感受

	private boolean remarkOpen = true; // 醒后笔记开关
	private boolean feelingOpen = true; // 起床感应开关

	private String[] alarmMusicNames;
	/**
	 * Labels keyed by alarm score; onResume shows the one for AppPreferences.getAlarmScore, and
	 * SparseArray.get returns null for a score outside the six keys.
	 */
	private SparseArray<String> wakeupLabels;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_monitor_setting);
		// initData runs first because the toggle refreshes in initListeners read the flags loaded
		// there, and initViews must precede initListeners since it finds the views the listeners
		// attach to.
		initData();
		initTitle();
		initExtra();
		initViews();
		initListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 检查智能闹钟设置
		if (AppPreferences.isAlarmClock(context)) {
			// score值
			smartAlarmText.setText(wakeupLabels.get(AppPreferences
					.getAlarmScore(context)));
		} else {
			smartAlarmText.setText(getString(R.string.alarm_switch_off));
		}
		// 设置闹钟铃声
		refreshAlarmRingText();
		// 设置震动强度
		refreshVibrateText();
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, R.anim.popup_remark_out);
	}

	@Override
	protected void initData() {
		super.initData();
		remarkOpen = AppPreferences.isRemark(context);
		feelingOpen = AppPreferences.isWakeup(context);
		alarmMusicNames = getResources().getStringArray(R.array.alarm_music);
		wakeupLabels = new SparseArray<String>();
		wakeupLabels.append(10, getString(R.string.alarm_wakeup_a));
		wakeupLabels.append(15, getString(R.string.alarm_wakeup_b));
		wakeupLabels.append(20, getString(R.string.alarm_wakeup_c));
		wakeupLabels.append(30, getString(R.string.alarm_wakeup_d));
		wakeupLabels.append(45, getString(R.string.alarm_wakeup_f));
		wakeupLabels.append(60, getString(R.string.alarm_wakeup_g));
	}

	@Override
	protected void initTitle() {
		super.initTitle();
		TitleBarUtil.setupTitleBar(this);
		TitleBarUtil.setTitle(this, R.string.monitor_setting);
		TitleBarUtil.getBackButton(this, R.drawable.title_back).setOnClickListener(
				new MonitorSettingCloseListener(this));
	}

	@Override
	protected void initViews() {
		super.initViews();
		// 实例化设置行--智能闹钟
		alarmSmartRow = (RelativeLayout) findViewById(R.id.monitor_setting_smartalarm);
		// 实例化设置行--闹钟铃声
		alarmRingRow = (RelativeLayout) findViewById(R.id.monitor_setting_alarmring);
		// 实例化设置行--震动强度
		vibrateRow = (RelativeLayout) findViewById(R.id.monitor_setting_vibrate);
		// 文本--智能闹钟提示
		smartAlarmText = (TextView) findViewById(R.id.monitor_setting_text_smartalarm);
		// 文本--闹钟铃声提示
		alarmRingText = (TextView) findViewById(R.id.monitor_setting_text_alarmring);
		// 文本--震动强度提示
		vibrateText = (TextView) findViewById(R.id.monitor_setting_text_vibrate);

		// 切换--记笔记
		remarkSwitch = (ImageView) findViewById(R.id.monitor_setting_remark_switch);
		// 切换--醒后感受
		feelingSwitch = (ImageView) findViewById(R.id.monitor_setting_feeling_switch);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		alarmSmartRow.setOnClickListener(this);
		alarmRingRow.setOnClickListener(this);
		vibrateRow.setOnClickListener(this);

		remarkSwitch.setOnClickListener(this);
		feelingSwitch.setOnClickListener(this);
		// Drawing the loaded flags also writes them back to AppPreferences unchanged.
		refreshRemarkSwitch();
		refreshFeelingSwitch();
	}

	@Override
	protected void initExtra() {
		super.initExtra();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.monitor_setting_smartalarm:
			openSmartAlarm();
			break;
		case R.id.monitor_setting_alarmring:
			openAlarmRing();
			break;
		case R.id.monitor_setting_vibrate:
			openVibrate();
			break;
		case R.id.monitor_setting_remark_switch:
			// Each tap flips the flag, and the refresh persists it at once.
			remarkOpen = remarkOpen ? false : true;
			refreshRemarkSwitch();
			break;
		case R.id.monitor_setting_feeling_switch:
			feelingOpen = feelingOpen ? false : true;
			refreshFeelingSwitch();

			break;
		}
	}

	/**
	 * 设置闹钟铃声
	 */
	private void refreshAlarmRingText() {
		int type = AppPreferences.getAlarmSoundType(context); // 闹钟类型
		int id = AppPreferences.getAlarmSoundID(context); // 闹钟ID
		// A stored -1 falls back to type 5 and id 1. For type 5 the id is 1-based and is shifted
		// to a 0-based index into alarmMusicNames: id 3 shows index 2, an unset id shows index 0,
		// and id 0 also stays 0. Any other type leaves the text as it was.
		if (type == -1)
			type = 5;
		if (id == -1)
			id = 1;

		if (type == 5) { // 自定义铃声
			if (id > 0) {
				--id;
			}
			alarmRingText.setText(alarmMusicNames[id]);
		}
	}

	/**
	 * 设置震动强度说明
	 */
	private void refreshVibrateText() {
		int vibrate = AppPreferences.getSleepVibrate(context); // 获取到提醒方式
		// Only values 1 to 3 have a text, the same modes MonitorSettingVibrateActivity stores; any
		// other value leaves vibrateText unchanged.
		switch (vibrate) {
		case 1:
			vibrateText.setText(R.string.monitor_setting_vibrate_text1);
			break;
		case 2:
			vibrateText.setText(R.string.monitor_setting_vibrate_text2);
			break;
		case 3:
			vibrateText.setText(R.string.monitor_setting_vibrate_text3);
			break;
		}
	}

	/**
	 * 打开智能闹钟设置界面
	 */
	private void openSmartAlarm() {
		// The smart-alarm and alarm-ring rows open the same SleepModeActivity, told apart only by
		// the "mode" extra, 1 here and 2 in openAlarmRing.
		Intent intent = new Intent();
		intent.setClass(context, SleepModeActivity.class);
		intent.putExtra("mode", 1);
		startActivity(intent);
		overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}

	/**
	 * 打开闹钟铃声设置界面
	 */
	private void openAlarmRing() {
		Intent intent = new Intent();
		intent.setClass(context, SleepModeActivity.class);
		intent.putExtra("mode", 2);
		startActivity(intent);
		overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}

	/**
	 * 打开震动强度设置界面
	 */
	private void openVibrate() {
		Intent intent = new Intent();
		intent.setClass(context, MonitorSettingVibrateActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}

	/**
	 * 设置开关--记笔记
	 */
	private void refreshRemarkSwitch() {
		if (remarkOpen)
			remarkSwitch.setImageResource(R.drawable.toggle_sleepmode_on);
		else
			remarkSwitch.setImageResource(R.drawable.toggle_sleepmode_off);
		// Saved on every call, including the first from initListeners; the log reads the stored
		// value back.
		AppPreferences.setRemark(context, remarkOpen);
		Log.v("MonitorSetting", "isRemarkOpen::"
				+ AppPreferences.isRemark(context));
	}

	/**
	 * 设置开关--起床感应
	 */
	private void refreshFeelingSwitch() {
		if (feelingOpen)
			feelingSwitch.setImageResource(R.drawable.toggle_sleepmode_on);
		else
			feelingSwitch.setImageResource(R.drawable.toggle_sleepmode_off);
		AppPreferences.setWakeup(context, feelingOpen);
	}

}
