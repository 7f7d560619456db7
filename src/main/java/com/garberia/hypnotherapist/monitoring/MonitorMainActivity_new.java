/*
 * Lets the user pick how sleep monitoring ends, then start it. Each radio choice swaps a fragment
 * into the container: the clock and nap fragments get the handler and the scroll view and report
 * back through the handler, while the no-alarm choice uses a plain fragment. On create, the alarm
 * time and the last mode are restored from AppPreferences. The start button writes the alarm and
 * nap flags from monitorMode, then opens the lock screen, or the login screen for a user who is
 * not logged in.
 */
package com.garberia.hypnotherapist.monitoring;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garberia.hypnotherapist.LockActivity_new;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.login.LoginActivity;
import com.garberia.hypnotherapist.monitoring.fragment.ClockFragment;
import com.garberia.hypnotherapist.monitoring.fragment.NoClockFragment;
import com.garberia.hypnotherapist.monitoring.fragment.TimerFragment;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.data.AppPreferences;

/**
 * 监测主界面(新版)：选择闹钟模式(无闹钟、闹钟、智能小睡)和闹钟时间，再开始睡眠监测。
 * monitorMode 0 为无闹钟，1 为闹钟，3 到 5 为三种小睡时长(TimerFragment 经 handler 送来)。
 */
public class MonitorMainActivity_new extends FragmentActivity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	public Context context;
	TextView modeContentText;
	int monitorMode;
	private TextView alarmTimeText;
	private RadioGroup modeGroup;
	private ScrollView scrollView;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_monitor_main_new);
		context = this;
		// This handler is passed to ClockFragment and TimerFragment, and the nap branch of
		// onCheckedChanged sends it messages too.
		handler = new MonitorMainNewHandler(this);
		TitleBarUtil.initTitleBarWithTitle(this, R.string.monitor_main);
		TitleBarUtil.setLeftImageButton(this, R.drawable.title_back)
				.setOnClickListener(new MonitorMainNewCloseListener(this));
		TitleBarUtil.setRightImageButton(this, R.drawable.btn_info_normal)
				.setOnClickListener(this);

		scrollView = (ScrollView) findViewById(R.id.monitor_scroll);
		modeGroup = (RadioGroup) findViewById(R.id.monitor_main_new_mode_group);
		modeContentText = (TextView) findViewById(R.id.monitor_main_new_mode_content);
		alarmTimeText = (TextView) findViewById(R.id.monitor_alarm_timeinterval);
		((Button) findViewById(R.id.monitor_startsleep)).setOnClickListener(this);
		findViewById(R.id.monitor_main_new_device).setOnClickListener(this);
		findViewById(R.id.monitor_main_new_setting).setOnClickListener(this);

		// Restores the saved alarm time; updateAlarmTime writes the same values back, so hour 7
		// and minute 5 show as "07:05" and are stored as 7 and 5 again.
		updateAlarmTime(twoDigits(AppPreferences.getHour(context)),
				twoDigits(AppPreferences.getMinute(context)));
		// 恢复上次的模式
		int checkedId = R.id.monitor_main_new_mode_none;
		// Nap is checked before the alarm, so when both flags are set the nap button is chosen.
		if (AppPreferences.isNapModeOpen(context)) {
			checkedId = R.id.monitor_main_new_mode_nap;
		} else if (AppPreferences.isAlarmOpen(context)) {
			checkedId = R.id.monitor_main_new_mode_clock;
		}
		// The listener is attached before check, so a change of selection here reaches
		// onCheckedChanged, which places the first mode fragment.
		modeGroup.setOnCheckedChangeListener(this);
		modeGroup.check(checkedId);

		// 第一次进入弹出蒙板
		if (AppPreferences.isFirstOpenSleepMode(context)) {
			startActivity(new Intent(context, MonitorMaskActivity.class));
		}
	}

	/**
	 * Pads single digits, for example 7 becomes "07" and 12 stays "12".
	 */
	private static String twoDigits(int value) {
		return value < 10 ? "0" + value : "" + value;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		Fragment fragment;
		if (checkedId == R.id.monitor_main_new_mode_clock) {
			monitorMode = 1;
			modeContentText.setText("");
			ClockFragment clock = ClockFragment.newInstance(handler);
			clock.setScrollView(scrollView);
			fragment = clock;
		} else if (checkedId == R.id.monitor_main_new_mode_nap) {
			// 小睡时长未选时按保存的小睡模式(1~3)，默认第一种
			int napMode = AppPreferences.getNapMode(context);
			// A saved nap mode of 1 to 3 is sent as message 3 to 5, for example 2 becomes 4; any
			// other value falls back to 3.
			handler.sendEmptyMessage(napMode >= 1 && napMode <= 3 ? napMode + 2 : 3);
			TimerFragment timer = TimerFragment.newInstance(handler);
			timer.setScrollView(scrollView);
			fragment = timer;
		} else {
			monitorMode = 0;
			modeContentText.setText("");
			fragment = new NoClockFragment();
		}
		// The alarm time label shows only while monitorMode is 1 at this point.
		alarmTimeText.setVisibility(monitorMode == 1 ? View.VISIBLE : View.GONE);
		// commitAllowingStateLoss does not throw if the activity state is already saved, but the
		// swap may then be lost when the activity is restored.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.monitor_main_new_container, fragment)
				.commitAllowingStateLoss();
	}

	/** 闹钟时间改变(ClockFragment 经 handler 送来 "HH:mm") */
	final void updateAlarmTime(String hour, String minute) {
		// Both strings must hold decimal digits, or parseInt throws; "07" parses to 7.
		alarmTimeText.setText(hour + ":" + minute);
		AppPreferences.setHour(context, Integer.parseInt(hour));
		AppPreferences.setMinute(context, Integer.parseInt(minute));
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.monitor_main_new_device:
			startActivity(new Intent(context, ChooseMonitorActivity.class));
			overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
			break;
		case R.id.monitor_main_new_setting:
			startActivity(new Intent(context, MonitorSettingActivity.class));
			overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
			break;
		case R.id.monitor_startsleep:
			// Mode 0 clears both flags, mode 1 opens only the alarm, and 3 or more opens only the
			// nap. They are written before the login check, so the choice is kept even when the
			// user is sent to log in.
			AppPreferences.setAlarmOpen(context, monitorMode == 1);
			AppPreferences.setNapModeOpen(context, monitorMode >= 3);
			// 未登录先登录
			if (AppPreferences.isLoggedIn(context)) {
				// The FromMonitor extra is set to true for the lock screen.
				Intent lockIntent = new Intent(context, LockActivity_new.class);
				lockIntent.putExtra("FromMonitor", true);
				startActivity(lockIntent);
			} else {
				startActivity(new Intent(context, LoginActivity.class));
			}
			overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
			break;
		// Any click not matching the three ids above lands here; the info button is the only other
		// view registered with this listener.
		default:
			// 标题栏右侧说明按钮
			startActivity(new Intent(context, SleepExplainChooseActivity.class));
			overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
			break;
		}
	}
}
