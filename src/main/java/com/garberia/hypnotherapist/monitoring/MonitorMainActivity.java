/*
 * Lets the user pick an alarm time on hour and minute wheels, and shows the monitoring status, the
 * alarm sound name and the resulting time window. loadData builds zero-padded hour and minute
 * lists and reads the last saved time from AppPreferences. setupViews binds those lists to the
 * pickers, and their listeners write each new selection back to preferences. onResume re-reads
 * status and sound from preferences, refreshes the texts and sends checkWhat to the handler;
 * regaining window focus sends it again. Clicks open SleepModeActivity in one of two modes, or
 * start monitoring through ChooseMonitorActivity or LoginActivity.
 */
package com.garberia.hypnotherapist.monitoring;

import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.login.LoginActivity;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.omeview.PickerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 
 * 监控主界面
 * 
 */
public class MonitorMainActivity extends BaseActivity implements View.OnClickListener {
	/** 时、分、点的选择器以及对应的数据list集合 */
	private PickerView hourPicker, minutePicker, pointPicker;// 时、分、点的选择器
	/**
	 * colonList holds three ":" entries for the middle wheel, which setupViews makes untouchable
	 * so it only shows the separator.
	 */
	private ArrayList<String> hourList, minuteList, colonList;// 时、分、点的数据集合
	/** 开始睡眠、设置闹钟、闹钟声音Layout、监控状态、闹钟声音 */
	private Button startSleepButton;
	private RelativeLayout alarmLayout, alarmSoundLayout;// 设置闹钟以及闹钟声音button
	private TextView alarmText, alarmSoundText, alarmTitleText;// 监控状态、闹钟声音
	/**
	 * useAlarmTitle picks the title string in formatAlarmTime; monitorEnabled decides the status
	 * text and, in applyAlarmOption, whether the wheels can be used.
	 */
	private boolean useAlarmTitle, monitorEnabled;
	private String monitorStatus, soundName;
	ScrollView scrollView;
	/**
	 * hourText and minuteText are two-digit strings that are parsed with Integer.parseInt, so they
	 * must stay numeric.
	 */
	String startTime, hourText, minuteText;
	TextView intervalText;// 闹钟时间
	private LinearLayout alarmTimeLayout;
	String TAG = "MonitorMainActivity";

	/**
	 * Handler message codes; only checkWhat is sent from this class.
	 */
	private final int refreshWhat = 101, checkWhat = 102;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_monitor_main);
		loadData();
		initTitleBar();
		findViews();
		setupViews();
		// The handler is created last, which is still before its first use in onResume, since
		// onResume follows onCreate.
		initHandler();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so changes made in SleepModeActivity show up on return.
		loadAlarmSettings();
		refreshAlarmViews();
		handler.sendEmptyMessage(checkWhat);
	}

	@Override
	protected void loadData() {
		super.loadData();
		// 给滚轮对象andList集合初始化
		hourList = new ArrayList<String>();
		minuteList = new ArrayList<String>();
		colonList = new ArrayList<String>();
		// 加载时、分、点
		for (int i = 0; i < 24; i++) {
			// Pads to two digits, for example 7 becomes "07" and 13 stays "13", matching the
			// padding applied to the saved time below.
			hourList.add(i < 10 ? "0" + i : "" + i);
		}
		for (int i = 0; i < 60; i++) {
			minuteList.add(i < 10 ? "0" + i : "" + i);
		}
		for (int i = 0; i < 3; i++) {
			colonList.add(":");
		}
		// 初始化startTime，读取preference中上次设置的时间
		int tempHour = AppPreferences.getHour(context), tempMinute = AppPreferences
				.getMinute(context);
		// Uses the same padding as the lists, so setSelected later receives a value that exists in
		// hourList and minuteList.
		hourText = tempHour < 10 ? "0" + tempHour : "" + tempHour;
		minuteText = tempMinute < 10 ? "0" + tempMinute : "" + tempMinute;
		startTime = hourText + ":" + minuteText;
	}

	@Override
	protected void initTitleBar() {
		TitleBarUtil.initTitleBarWithTitle(this, R.string.monitor_main);
		TitleBarUtil.setLeftImageButton(this, R.drawable.title_back)
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0) {
						finish();
					}
				});
		TitleBarUtil.setRightImageButton(this, R.drawable.btn_info_normal).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent i = new Intent(context, MonitorGuideMain.class);
						i.putExtra("fromMonitor", true);
						startActivity(i);
						overridePendingTransition(R.anim.in_righttoleft,
								R.anim.out_righttoleft);
					}
				});
	}

	@Override
	protected void findViews() {
		scrollView = (ScrollView) findViewById(R.id.monitor_scroll);
		// 初始化时、分、点的滚轮
		hourPicker = (PickerView) findViewById(R.id.monitor_main_hour);
		minutePicker = (PickerView) findViewById(R.id.monitor_main_minute);
		pointPicker = (PickerView) findViewById(R.id.monitor_main_point);
		startSleepButton = (Button) findViewById(R.id.monitor_startsleep);
		alarmLayout = (RelativeLayout) findViewById(R.id.monitor_alarm_layout);
		alarmSoundLayout = (RelativeLayout) findViewById(R.id.monitor_alarm_sound_layout);
		alarmText = (TextView) findViewById(R.id.monitor_alarm_text);
		alarmSoundText = (TextView) findViewById(R.id.monitor_alarm_sound_text);
		intervalText = (TextView) findViewById(R.id.monitor_alarm_timeinterval);

		alarmTimeLayout = (LinearLayout) findViewById(R.id.monitor_alarmtime_layout);
		alarmTitleText = (TextView) findViewById(R.id.monitor_alarm_timetitle);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			hourPicker.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			minutePicker.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}

	@Override
	protected void initHandler() {
		handler = new MonitorMainHandler(this);
	}

	@Override
	protected void setupViews() {
		hourPicker.setData(hourList);
		minutePicker.setData(minuteList);
		pointPicker.setData(colonList);
		// The separator wheel never responds to touch.
		pointPicker.setIsTouch(false);
		hourPicker.setOnDisallowTouchListener(disallowTouchListener);
		minutePicker.setOnDisallowTouchListener(disallowTouchListener);
		startSleepButton.setOnClickListener(this);
		alarmLayout.setOnClickListener(this);
		alarmSoundLayout.setOnClickListener(this);

		hourPicker.setOnSelectListener(new PickerView.OnSelectListener() {
			@SuppressWarnings("static-access")
			public void onSelect(String text) {
				// Each selection recomputes the shown window and saves the hour as an int, for
				// example "08" is stored as 8.
				if (hourText != text) {
					hourText = text;
					intervalText.setText(formatAlarmTime(hourText + ":"
							+ minuteText));
					AppPreferences.setHour(context, Integer.parseInt(hourText));
				}
			}

		});
		minutePicker.setOnSelectListener(new PickerView.OnSelectListener() {
			@SuppressWarnings("static-access")
			public void onSelect(String text) {
				if (minuteText != text) {
					minuteText = text;
					intervalText.setText(formatAlarmTime(hourText + ":"
							+ minuteText));
					AppPreferences.setMinute(context, Integer.parseInt(minuteText));
				}
			}
		});

		// Preselects the wheels with the saved time read in loadData.
		hourPicker.setSelected(hourText);
		minutePicker.setSelected(minuteText);

		intervalText.setText(formatAlarmTime(startTime));
		// 如果是第一次进去该界面则弹出蒙板
		if (AppPreferences.isFirstOpenSleepMode(context)) {
			startActivity(new Intent(MonitorMainActivity.this,
					MonitorMaskActivity.class));
		}
	}

	/**
	 * While a wheel is dragged, the surrounding ScrollView is told not to intercept touches, so
	 * vertical wheel movement is not taken as a page scroll; onAllow hands touches back.
	 */
	private PickerView.OnDisallowTouchListener disallowTouchListener = new PickerView.OnDisallowTouchListener() {

		public void onDisallow() {
			scrollView.requestDisallowInterceptTouchEvent(true);
		}

		public void onAllow() {
			scrollView.requestDisallowInterceptTouchEvent(false);
		}
	};

	@SuppressWarnings("deprecation")
	private void loadAlarmSettings() {
		useAlarmTitle = AppPreferences.isAlarmClock(context);
		monitorEnabled = AppPreferences.isAlarmOpen(context);
		loadAlarmSound();
		// The status string is resolved now and shown later by refreshAlarmViews.
		if (monitorEnabled) {
			monitorStatus = getString(R.string.monitor_opened);
		} else {
			monitorStatus = getString(R.string.monitor_closed);
		}
	}

	/**
	 * Resolves soundName from the saved sound ID and type, where -1 for either means ID 1 and type
	 * 5. Type 4 looks the ID up in the external media store. Type 5 maps IDs 1–7 to the built-in
	 * alarm_music array, so ID 3 gives names[2], and any other ID goes to the media store. When
	 * the lookup finds nothing, the first built-in name is used and preferences are reset to ID 1,
	 * type 5. Any other type leaves soundName unchanged.
	 */
	private void loadAlarmSound() {
		int tempId, tempType;
		Cursor cursor = null;
		tempId = AppPreferences.getAlarmSoundID(context);
		tempType = AppPreferences.getAlarmSoundType(context);
		if (tempId == -1) {
			tempId = 1;
		}
		if (tempType == -1) {
			tempType = 5;
		}
		DBHelper dbHelper = new DBHelper(context);
		String[] columns = new String[] { "name" };

		Log.v("loadAlarmData", "soundID::" + tempId + ",soundType::" + tempType);
		switch (tempType) {
		case 4:
			Log.v("loadAlarmData", "1");
			cursor = context.getContentResolver().query(
					MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
					null,
					MediaStore.Audio.Media._ID + "=" + "'" + tempId
							+ "'", null, "title asc");
			if (cursor != null && cursor.getCount() > 0) {
				Log.v("loadAlarmData", "2");
				cursor.moveToFirst();
				soundName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
			} else {
				Log.v("loadAlarmData", "3");
				String[] names = context.getResources().getStringArray(
						R.array.alarm_music);
				soundName = names[0];
				AppPreferences.setAlarmSoundID(context, 1);
				AppPreferences.setAlarmSoundType(context, 5);
			}
			break;
		case 5:
			// 1~7为内置闹钟音乐，其余从媒体库中查找
			if(tempId>=1&&tempId<=7){
				String[] names = context.getResources().getStringArray(
						R.array.alarm_music);
				soundName = names[tempId-1];
			}else{
				cursor = context.getContentResolver().query(
						MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
						null,
						MediaStore.Audio.Media._ID + "=" + "'" + tempId
								+ "'", null, "title asc");
				if (cursor != null && cursor.getCount() > 0) {
					Log.v("loadAlarmData", "2");
					cursor.moveToFirst();
					soundName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
				} else {
					Log.v("loadAlarmData", "3");
					String[] names = context.getResources().getStringArray(
							R.array.alarm_music);
					soundName = names[0];
					AppPreferences.setAlarmSoundID(context, 1);
					AppPreferences.setAlarmSoundType(context, 5);
				}
			}
			break;
		default:
			break;
		}
		// A single close here covers the cursor from either media-store branch.
		if (cursor != null) {
			cursor.close();
		}
		dbHelper.close();
	}

	private void refreshAlarmViews() {
		alarmText.setText(monitorStatus);
		alarmSoundText.setText(soundName);
		intervalText.setText(formatAlarmTime(hourText + ":" + minuteText));
	}

	/**
	 * With monitoring enabled, shows the time row and enables all three wheels. Otherwise the row
	 * is hidden but keeps its space (INVISIBLE rather than GONE), and the wheels are disabled.
	 */
	final void applyAlarmOption() {
		Log.v("loadAlarmOption", "loadAlarmOption");
		// 根据闹钟开关设置滚轮是否可用
		if (monitorEnabled) {
			alarmTimeLayout.setVisibility(View.VISIBLE);
			hourPicker.setIsTouch(true);
			minutePicker.setIsTouch(true);
			hourPicker.setIsUse(true);
			minutePicker.setIsUse(true);
			pointPicker.setIsUse(true);
		} else {
			alarmTimeLayout.setVisibility(View.INVISIBLE);
			hourPicker.setIsTouch(false);
			minutePicker.setIsTouch(false);
			hourPicker.setIsUse(false);
			minutePicker.setIsUse(false);
			pointPicker.setIsUse(false);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Every time the window regains focus, for example after a screen on top closes, checkWhat
		// is sent again.
		if (hasFocus) {
			handler.sendEmptyMessage(checkWhat);
		}
	}

	// 根据闹钟提前的分钟数计算显示的时间段
	final String formatAlarmTime(String time) {
		String returnStr = "";
		if (useAlarmTitle) {
			alarmTitleText.setText(R.string.monitor_alarm_title);
		} else {
			alarmTitleText.setText(R.string.monitor_alarm_title_2);
		}

		String[] clock = time.split(":");
		int hour = Integer.parseInt(clock[0]);
		int minute = Integer.parseInt(clock[1]);

		int advanceMinutes = AppPreferences.getAlarmScore(context);
		Calendar c = Calendar.getInstance();
		// The date fields are irrelevant, because only the hour and minute are read back.
		// Calendar.add carries across midnight, so "00:10" with a 20-minute advance yields
		// "23:50-00:10".
		c.set(0, 0, 0, hour, minute);

		c.add(Calendar.MINUTE, -advanceMinutes);
		int hour_first = c.get(Calendar.HOUR_OF_DAY);
		int minute_first = c.get(Calendar.MINUTE);
		if (AppPreferences.isAlarmClock(context)) {
			returnStr = new StringBuilder()
					.append(hour_first < 10 ? "0" + hour_first
							: "" + hour_first).append(":")
					.append(minute_first < 10 ? "0" + minute_first
							: "" + minute_first)
					.append("-")
					.append(time).toString();
		} else {
			returnStr = new StringBuilder()
					.append(hour < 10 ? "0" + hour : "" + hour).append(":")
					.append(minute < 10 ? "0" + minute : "" + minute)
					.toString();
		}
		return returnStr;
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.monitor_alarm_layout:
			Intent alarmIntent = new Intent();
			alarmIntent.setClass(context, SleepModeActivity.class);
			// Mode 1 opens SleepModeActivity for alarm settings; mode 2 below opens it for the
			// alarm sound.
			alarmIntent.putExtra("mode", 1);
			startActivity(alarmIntent);
			overridePendingTransition(R.anim.in_righttoleft,
					R.anim.out_righttoleft);
			break;
		case R.id.monitor_alarm_sound_layout:
			Intent soundIntent = new Intent();
			soundIntent.setClass(context, SleepModeActivity.class);
			soundIntent.putExtra("mode", 2);
			startActivity(soundIntent);
			overridePendingTransition(R.anim.in_righttoleft,
					R.anim.out_righttoleft);
			break;
		case R.id.monitor_startsleep:
			MobclickAgent.onEvent(context, "MNT_START");
			// Saves the current wheel values before leaving, even if no selection event fired
			// since the screen opened.
			AppPreferences.setHour(context, Integer.parseInt(hourText));
			AppPreferences.setMinute(context, Integer.parseInt(minuteText));
			Log.v(TAG, "MemberId=" + config.getMemberId());
			// A member ID of -1 sends the user to LoginActivity; any other value goes straight to
			// ChooseMonitorActivity.
			if (config.getMemberId() != -1) {
				Log.v(TAG, "flag=1");
				startActivity(new Intent(context, ChooseMonitorActivity.class));
				overridePendingTransition(R.anim.in_righttoleft,
						R.anim.out_righttoleft);
			} else {
				Log.v(TAG, "flag=2");
				AppConstants.IS_LOADED = true;
				startActivity(new Intent(context, LoginActivity.class));
				overridePendingTransition(R.anim.in_righttoleft,
						R.anim.out_righttoleft);
			}
			break;
		}
	}
}
