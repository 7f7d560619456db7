/*
 * Shows a two-tab screen for setting a playback timer and an alarm, keeping each choice in the
 * private "setting" preferences so the screen rebuilds its state on every launch. onCreate reads
 * the stored values first, then picks which layout of each tab is visible and which label each
 * confirm button carries, and only then wires the listeners. Those listeners write back to the
 * preferences and to display fields held statically by CoverActivity. The
 * "bCoverShowTabTimeAlarmTrue" flag, read once at start, decides the theme and whether
 * MusicPlayer's controls are hidden on entry and shown again in finish. Alarms are opened and
 * closed through the AlarmHelper kept in ObjectPool.
 */
package com.garberia.hypnotherapist.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.TimePicker.OnTimeChangedListener;

import com.garberia.hypnotherapist.MusicPlayer;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.alarm.AlarmHelper;
import com.garberia.hypnotherapist.util.alarm.RingAlert;

import java.lang.reflect.Field;
import java.util.Calendar;

//时间和闹钟类
public class TabTimeAlarmActivity extends TabActivity {
	private static final String TAG = "TimeActivity";

	private Button decreasingon;
	public Button finishOn;
	private TimePicker timePicker, timePickerAlarm; // 时钟选择器
	private LinearLayout timeLLL1, timeLLL2, alarmLLL1, alarmLLL2; // 选择器界面的layout
	public Button increment; // 时间累加
	private Button cancelAlarm, ring, cancelTime; // 时间和闹钟的取消，恢复默认和自选铃声

	private Button timeSure, alarmSure; // 时间和闹钟的确定按钮
	public static FrameLayout abc; // 设置tab布局
	public static LinearLayout tabStyle1, tabStyle2;
	/**
	 * Read from preferences in onCreate with a default of true; when true, entry hides the player
	 * controls and finish shows them again.
	 */
	public Boolean bCoverShowTabTimeAlarmTrue; //判断是从cover的时间和闹钟界面跳进来还是从主界面
	Intent intent;
	private TabHost tabHost; // tathost
	private Button save;
	private int hour, minute; // 新的时间和分
	private TextView timeCount, alarmCount; // 显示时间和闹钟的TextView
	Calendar mCalendar = Calendar.getInstance();
	public Boolean isIncrement; // 判断累加或者隐藏是否
	private Boolean saveAlarm, isFinish, isDecreasing;
	/**
	 * Timer length in total minutes as read from "savetime"; -1 means no timer is stored.
	 */
	private int saveTime;
	private SharedPreferences setting;
	private String showMinute; // 显示文体的时间和闹钟具体时间
	private String showHour; // 显示文体的时间和闹钟具体时间

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Preferences are read before super.onCreate because setTheme only takes effect if it is
		// called before the activity's views are created.
		setting = getSharedPreferences("setting", MODE_PRIVATE);
		bCoverShowTabTimeAlarmTrue=setting.getBoolean("bCoverShowTabTimeAlarmTrue", true);
		if(!bCoverShowTabTimeAlarmTrue){
			setTheme(R.style.STheme);
		}
		super.onCreate(savedInstanceState);
		// Must come before the inflate below, since Android rejects window features requested
		// after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		tabHost = getTabHost();
		LayoutInflater.from(this).inflate(R.layout.settimealarm,
				tabHost.getTabContentView(), true);

		abc = (FrameLayout) findViewById(R.id.abc);
		
		// A new helper replaces the shared one on every creation, so the alarm buttons below
		// always act through one built with this activity.
		ObjectPool.mAlarmHelper = new AlarmHelper(this);
		
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		// /****设置tab*****/
		tabStyle1 = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.time_tab_left, null);
		tabStyle2 = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.time_tab_right, null);
		
		abc.setBackgroundResource(R.drawable.timealarm_bg);
		
		TabHost.TabSpec spec = tabHost.newTabSpec("tab1"); // 创建tabspce
		spec.setIndicator(tabStyle1); // 设置标签
		spec.setContent(R.id.timell); // 设置tab内容
		tabHost.addTab(spec); // 添加到tabhost
		// 创建第二个tab
		spec = tabHost.newTabSpec("tab2");
		spec.setIndicator(tabStyle2);
		spec.setContent(R.id.alarmll);
		tabHost.addTab(spec);
		
		// Only mPlayButton is null-checked; the other three controls are assumed to be set
		// whenever it is.
		if(bCoverShowTabTimeAlarmTrue){
		if(MusicPlayer.mPlayButton!=null){
			MusicPlayer.mPlayButton.setVisibility(View.GONE);
			MusicPlayer.mLeftButton.setVisibility(View.GONE);
			MusicPlayer.mRightButton.setVisibility(View.GONE);
			MusicPlayer.mSeekBar.setVisibility(View.GONE);
		}
		}
		// 获得屏幕的高度（分辨率）
		Display display = getWindowManager().getDefaultDisplay();
		int height = display.getHeight();

		// 设置tab
		TabWidget tabWidget = tabHost.getTabWidget(); // 获取tabhost中的tabwidget
		int count = tabWidget.getChildCount(); // 获取tabhost中子控件的数量

		// 遍历
		for (int i = 0; i < count; i++) {
			View view = tabWidget.getChildTabViewAt(i); // 获取子view
			if (height == 320) {
				tabHost.setPadding(15, 10, 15, tabHost.getPaddingBottom());
				view.getLayoutParams().width = 28;
				view.getLayoutParams().height = 40;
			}
			if (height == 800) {
				tabHost.setPadding(15, 50, 15, tabHost.getPaddingBottom());
				view.getLayoutParams().height = 85;
				view.getLayoutParams().width = 28;
				
			}
			if (height == 854) {

				tabHost.setPadding(15, 120, 15, tabHost.getPaddingBottom());
				view.getLayoutParams().height = 90;
				view.getLayoutParams().width = 28;
				
			}
			if(height==480){ 
				tabHost.setPadding(15, 10, 15, tabHost.getPaddingBottom());
				view.getLayoutParams().height = 55;
				view.getLayoutParams().width = 28;
				
			}
		}

		timePickerAlarm = (TimePicker) findViewById(R.id.timealarm);
		// The alarm picker always starts at 00:00; a stored alarm is shown only as text in
		// alarmCount.
		timePickerAlarm.setCurrentHour(0);
		timePickerAlarm.setCurrentMinute(0);
		timeSure = (Button) findViewById(R.id.timesure);
		alarmSure = (Button) findViewById(R.id.alarmsure);
		// 第一次显示的lllayout
		timeLLL1 = (LinearLayout) findViewById(R.id.timelll1);
		// 取消时间累加
		finishOn = (Button) findViewById(R.id.finishon);
		// 时间累加
		increment = (Button) findViewById(R.id.increment);
		// 设置好时间播放后的显示LLlayout
		timeLLL2 = (LinearLayout) findViewById(R.id.timelll2);
		// 第一次显示闹钟的时间和取消累加
		alarmLLL1 = (LinearLayout) findViewById(R.id.alarmlll1);
		// 设置好闹钟显示的layout
		alarmLLL2 = (LinearLayout) findViewById(R.id.alarmlll2);
		// 取消时间设置的按钮
		cancelTime = (Button) findViewById(R.id.cancel1);
		// 取消闹钟的按钮
		cancelAlarm = (Button) findViewById(R.id.cancel2);
		intent = new Intent(this, CoverActivity.class);

		// 获取SharedPreferences中的数据
		saveTime = setting.getInt("savetime", -1);
		saveAlarm = setting.getBoolean("saveAlarm", false);
		// 取出当初保存的闹钟
		minute = setting.getInt("minute", 0);
		hour = setting.getInt("hour", 0);

		// 累加的保存
		isIncrement = setting.getBoolean("isIncrement", false);

		isDecreasing = setting.getBoolean("isDecreasing", false);

		isFinish = setting.getBoolean("isFinish", false);

		decreasingon = (Button) findViewById(R.id.decreasingon);
		// 显示时间累计
		timeCount = (TextView) findViewById(R.id.timecount);
		// 显示累计闹钟
		alarmCount = (TextView) findViewById(R.id.alarmcount);

		if (isIncrement) {
			increment.setBackgroundResource(R.drawable.time_increment_on);
		}

		/** 判断从配置文件取出的播放时间是否取消 **/

		if (saveTime == -1) {

			// With no stored timer the picker layout and the confirm label are shown; otherwise
			// the countdown layout and the cancel label.
			timeSure.setText("\u786e\u5b9a");
			timeLLL2.setVisibility(View.GONE);
			timeLLL1.setVisibility(View.VISIBLE);
		} else {

			timeSure.setText("\u53d6\u6d88\u64ad\u653e\u65f6\u95f4");
			timeLLL1.setVisibility(View.GONE);
			timeLLL2.setVisibility(View.VISIBLE);
			String timeHour;
			// Splits the stored minutes back into hours and minutes, zero-padded to two digits: 65
			// gives 65 / 60 = 1 and 65 % 60 = 5, shown as "01:05:00".
			if (saveTime / 60 >= 10) {
				timeHour = String.valueOf((saveTime / 60));
			} else {
				timeHour = "0" + String.valueOf((saveTime / 60));
			}
			String timeMinute;
			if (saveTime % 60 >= 10) {
				timeMinute = String.valueOf((saveTime % 60));
			} else {
				timeMinute = "0" + String.valueOf((saveTime % 60));
			}
			timeCount.setText(timeHour + ":" + timeMinute + ":" + "00");
			
		}
		/** 判断从配置文件取出的闹钟状态**/

		if (saveAlarm) {
			alarmSure.setText("\u53d6\u6d88\u95f9\u949f");
			alarmLLL1.setVisibility(View.GONE);
			alarmLLL2.setVisibility(View.VISIBLE);

			// Pads the stored alarm to two digits each, so hour 7 and minute 5 show as "07:05".
			if(hour<10){
				showHour="0"+String.valueOf(hour);
			}else{
				showHour=String.valueOf(hour);
			}
			if(minute<10){
				showMinute="0"+String.valueOf(minute);
			}else{
				showMinute=String.valueOf(minute);
				
			}
			alarmCount.setText(showHour + ":" + showMinute);

		}
		else {
			alarmSure.setText("\u786e\u5b9a");
			alarmLLL2.setVisibility(View.GONE);
			alarmLLL1.setVisibility(View.VISIBLE);
		}

		// The two toggle buttons only change images here; their flags were already loaded from
		// preferences above.
		if (!isDecreasing) {
			decreasingon.setBackgroundResource(R.drawable.decreasingon_off);
		} else {
			decreasingon.setBackgroundResource(R.drawable.decreasingon_on);
		}

		// 判断累加是否完成
		if (!isFinish) {
			finishOn.setBackgroundResource(R.drawable.finishon_off);
		} else {
			finishOn.setBackgroundResource(R.drawable.finishon_on);
		}
		// Both cancel buttons share one click listener and one touch listener.
		cancelTime.setOnClickListener(cancelListener);
		cancelAlarm.setOnClickListener(cancelListener);
		cancelTime.setOnTouchListener(canceTouchlListener);
		cancelAlarm.setOnTouchListener(canceTouchlListener);
		// 选择铃声
		ring = (Button) findViewById(R.id.choose);
		// 时钟选择器
		timePicker = (TimePicker) findViewById(R.id.time);

		// 设置成24小时
		timePicker.setIs24HourView(true);

		// 设置当前小时
		timePicker.setCurrentHour(0);

		// 设置当前分钟
		timePicker.setCurrentMinute(0);

		timePicker.setOnTimeChangedListener(new OnTimeChangedListener() {

			public void onTimeChanged(TimePicker view, int hourOfDay,
					int minute) {
				// 通过反射访问内部字段
				try {
					Field mMinutePickerField = view.getClass()
							.getDeclaredField("mMinutePicker");
					mMinutePickerField.setAccessible(true);
					Object objectField = mMinutePickerField.get(view);
					Field mCurrentQuantityField = objectField.getClass()
							.getDeclaredField("mCurrent");
					mCurrentQuantityField.setAccessible(true);
					Field mCurrentMinuteField = view.getClass()
							.getDeclaredField("mCurrentMinute");
					mCurrentMinuteField.setAccessible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// Returning false leaves the touch unconsumed, so the click listener still runs after the
		// pressed image is swapped.
		timeSure.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

				if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
					arg0.setBackgroundResource(R.drawable.ring_button_click);
				} else if (arg1.getAction() == MotionEvent.ACTION_UP) {
					arg0.setBackgroundResource(R.drawable.ring_button);
				}
				return false;
			}

		});
		timeSure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The state is re-read from preferences on every click rather than taken from the
				// field, so each press flips between setting and clearing the timer.
				saveTime = setting.getInt("savetime", -1);
				if (saveTime == -1) {
					// The picker is in 24-hour mode, so the stored value ranges from 0 to 1439; 1
					// hour 30 minutes is stored as 90.
					setting.edit()
							.putInt(
									"savetime",
									timePicker.getCurrentHour() * 60
											+ timePicker.getCurrentMinute())
							.commit();
					setting.edit().putBoolean("save", true).commit();
					timeSure.setText("\u53d6\u6d88\u64ad\u653e\u65f6\u95f4");
					if(timePicker.getCurrentHour()<10){
						showHour="0"+timePicker.getCurrentHour();
					}else{
						showHour=String.valueOf(timePicker.getCurrentHour());
					}
					if(timePicker.getCurrentMinute()<10){
						showMinute="0"+timePicker.getCurrentMinute();
					}else{
						showMinute=String.valueOf(timePicker.getCurrentMinute());
					}
					
					// CoverActivity.mShowTime must already be set; if it is null this line throws.
					CoverActivity.mShowTime.setText(
							showHour
							+ ":"
							+ showMinute+":00");
					timeCount
							.setText(showHour
									+ ":"
									+ showMinute+":00");

					timeLLL1.setVisibility(View.GONE);
					timeLLL2.setVisibility(View.VISIBLE);
					// Both branches call cancel() on whichever of CoverActivity.mc1 and mc is
					// non-null.
					if (CoverActivity.mc1 != null)
						CoverActivity.mc1.cancel();
					if (CoverActivity.mc != null)
						CoverActivity.mc.cancel();
				} else {
					// Clearing only resets "savetime" to -1; the countdown text stays as it was
					// but its layout is hidden.
					setting.edit().putInt("savetime", -1).commit();
					timeSure.setText("\u786e\u5b9a");
					
					// 重置计时器闹钟和界面显示
					timeLLL2.setVisibility(View.GONE);
					timeLLL1.setVisibility(View.VISIBLE);
					if (CoverActivity.mc1 != null)
						CoverActivity.mc1.cancel();
					if (CoverActivity.mc != null)
						CoverActivity.mc.cancel();
				}

			}

		});
		// 累加
		increment.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// The field and the stored flag are changed together so they stay in step.
				if (isIncrement) {
					increment.setBackgroundResource(R.drawable.time_increment_off);
					setting.edit().putBoolean("isIncrement", false).commit();
					isIncrement = false;
				} else {
					increment.setBackgroundResource(R.drawable.time_increment_on);
					setting.edit().putBoolean("isIncrement", true).commit();
					isIncrement = true;
				}
			}

		});

		// 给确定按钮添加监听
		alarmSure.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

				if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
					arg0.setBackgroundResource(R.drawable.ring_button_click);
				} else if (arg1.getAction() == MotionEvent.ACTION_UP) {
					arg0.setBackgroundResource(R.drawable.ring_button);
				}

				return false;
			}
		});
		alarmSure.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Re-read for the same reason as the timer button: each press flips between
				// opening and closing the alarm.
				saveAlarm = setting.getBoolean("saveAlarm", false);
				if (saveAlarm) {
					// 设置好闹钟取消闹钟
					alarmLLL2.setVisibility(View.GONE);
					alarmLLL1.setVisibility(View.VISIBLE);
					// 重置计时器闹钟和界面显示
					ObjectPool.mAlarmHelper.closeAlarm(32, "1", "1");
					setting.edit().putInt("hour", 0).commit();
					setting.edit().putInt("minute", 0).commit();
					setting.edit().putBoolean("saveAlarm", false).commit();
					alarmSure.setText("\u786e\u5b9a");
					
				} else if (!saveAlarm) {
					// 第一次启动闹钟，显示播放和取消累加那部分lllayout
					alarmLLL1.setVisibility(View.GONE);
					alarmLLL2.setVisibility(View.VISIBLE);
					// Builds today's date at the picked time with seconds and milliseconds zeroed,
					// so the comparison below is exact to the minute.
					mCalendar.setTimeInMillis(System.currentTimeMillis());
					mCalendar.set(Calendar.HOUR_OF_DAY,
							timePickerAlarm.getCurrentHour());
					mCalendar.set(Calendar.MINUTE,
							timePickerAlarm.getCurrentMinute());
					mCalendar.set(Calendar.SECOND, 0);
					mCalendar.set(Calendar.MILLISECOND, 0);
					// 选择的定时时间
					long selectTime = mCalendar.getTimeInMillis();
					// 当前时间
					long systemTime = System.currentTimeMillis();

					// 把日期往后增一天.整数往后推,负数往前移动
					if (selectTime <= systemTime) {
						System.out.println("\u660e\u5929\u7684"+mCalendar.get(Calendar.DAY_OF_YEAR));
						// A picked time not later than now moves one day ahead, including the
						// current minute since seconds were zeroed; at 22:00, picking 07:30
						// schedules 07:30 tomorrow. Calendar is lenient by default, so day 365
						// plus one rolls over into the next year.
						mCalendar.set(Calendar.DAY_OF_YEAR, mCalendar
								.get(Calendar.DAY_OF_YEAR) + 1);
						
					}
					
					ObjectPool.mAlarmHelper.openAlarm(32, "1", "1",mCalendar.getTimeInMillis());

					// 设置了闹钟并显示
					int alarmHour = timePickerAlarm.getCurrentHour();
					int alarmMinute = timePickerAlarm.getCurrentMinute();
					// Only the hour and minute are stored, which is what onCreate pads for
					// display; the full timestamp is passed to the helper alone.
					setting.edit().putInt("hour", alarmHour).commit();
					setting.edit().putInt("minute", alarmMinute).commit();
					setting.edit().putBoolean("saveAlarm", true).commit();
					// 小时和分钟小于10显示0
					if(alarmHour<10){
						showHour="0"+String.valueOf(alarmHour);
					}else{
						showHour=String.valueOf(alarmHour);
					}
					if(alarmMinute<10){
						showMinute="0"+String.valueOf(alarmMinute);
					}else{
						showMinute=String.valueOf(alarmMinute);
						
					}
					// CoverActivity.mShowAlarm must already be set; if it is null this line
					// throws.
					CoverActivity.mShowAlarm.setText(showHour + ":"
							+ showMinute);
					alarmCount.setText(showHour
							+ ":" + showMinute);
					
					
					alarmSure.setText("\u53d6\u6d88\u95f9\u949f");
					
					
				}
			}
		});

		decreasingon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Each press flips the flag, swaps the image and stores the new value.
				if (!isDecreasing) {
					isDecreasing = true;
					decreasingon.setBackgroundResource(R.drawable.decreasingon_on);
					setting.edit().putBoolean("isDecreasing", true).commit();
				} else {
					isDecreasing = false;
					decreasingon.setBackgroundResource(R.drawable.decreasingon_off);
					setting.edit().putBoolean("isDecreasing", false).commit();
					
				}

			}
		});

		finishOn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same toggle pattern as the decreasing button, kept under the "isFinish" key.
				if (!isFinish) {
					isFinish = true;
					finishOn.setBackgroundResource(R.drawable.finishon_on);
					setting.edit().putBoolean("isFinish", true).commit();
				} else {
					isFinish = false;
					finishOn.setBackgroundResource(R.drawable.finishon_off);
					setting.edit().putBoolean("isFinish", false).commit();
				}

			}
		});

		// 时钟选择器
		timePickerAlarm.setOnTimeChangedListener(new OnTimeChangedListener() {

			@Override
			public void onTimeChanged(TimePicker view, int hourOfDay,
					int minute) {

				try {
					Field mMinutePickerField = view.getClass()
							.getDeclaredField("mMinutePicker");
					mMinutePickerField.setAccessible(true);
					Object objectField = mMinutePickerField.get(view);
					Field mCurrentQuantityField = objectField.getClass()
							.getDeclaredField("mCurrent");
					mCurrentQuantityField.setAccessible(true);
					Field mCurrentMinuteField = view.getClass()
							.getDeclaredField("mCurrentMinute");
					mCurrentMinuteField.setAccessible(true);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		ring.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the ring chooser without calling finish, so this activity stays underneath
				// while its tab indicators and the abc frame are hidden.
				Intent intent = new Intent(TabTimeAlarmActivity.this,
						RingAlert.class);

				startActivity(intent);
				tabStyle1.setVisibility(View.INVISIBLE);
				tabStyle2.setVisibility(View.INVISIBLE);
				
				abc.setVisibility(View.INVISIBLE);
			}
		});

	}

	
	/**
	 * Shows CoverActivity's timeAndAlarm view only when the flag is true, then leaves through the
	 * overridden finish.
	 */
	private OnClickListener cancelListener = new OnClickListener() {

		@Override
		public void onClick(View arg0) {
			if(bCoverShowTabTimeAlarmTrue)
			CoverActivity.timeAndAlarm.setVisibility(View.VISIBLE);
			finish();

		}

	};


	private OnTouchListener canceTouchlListener = new OnTouchListener() {

		@Override
		public boolean onTouch(View arg0, MotionEvent arg1) {
			if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
				arg0.setBackgroundResource(R.drawable.ring_button_click);
			} else if (arg1.getAction() == MotionEvent.ACTION_UP) {
				arg0.setBackgroundResource(R.drawable.ring_button);
			}
			return false;
		}

	};

	
	// 调用系统的按键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back leaves the same way as the cancel buttons.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(bCoverShowTabTimeAlarmTrue)
			CoverActivity.timeAndAlarm.setVisibility(View.VISIBLE);
			finish();
		}
		// Returns true for every key code, so no key event reaches the default handling.
		return true;
	}

	@Override
	public void finish() {
		// Every exit path goes through here, so the player controls hidden in onCreate are shown
		// again whenever the flag is true.
		if(bCoverShowTabTimeAlarmTrue){
			CoverActivity.timeAndAlarm.setVisibility(View.VISIBLE);
			if (MusicPlayer.mPlayButton != null) {
				MusicPlayer.mPlayButton.setVisibility(View.VISIBLE);
				MusicPlayer.mLeftButton.setVisibility(View.VISIBLE);
				MusicPlayer.mRightButton.setVisibility(View.VISIBLE);
				MusicPlayer.mSeekBar.setVisibility(View.VISIBLE);
			}
		}
		// 调用系统退出
		super.finish();
	}

}
