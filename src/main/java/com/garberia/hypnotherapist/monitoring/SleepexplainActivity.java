/*
 * Explanation screen with a test button and six signal-bar views that a SoundLevelSensor drives
 * using a Player. initOptions attaches AlarmHelper, creates the Player and may pause MainFragment
 * playback. initViews needs that Player to build the sensor, so the two must run in this order.
 * finish undoes these steps: it stops the sensor and player, detaches AlarmHelper and may toggle
 * MainFragment playback before finishing.
 */
package com.garberia.hypnotherapist.monitoring;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.mix2.MainFragment;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.alarm.AlarmHelper;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.sensor.Player;
import com.garberia.hypnotherapist.util.sensor.SoundLevelSensor;

/**
 * 监测过程->说明
 * 
 * 
 */
@SuppressLint("InflateParams")
public class SleepexplainActivity extends BaseActivity {
	Button testButton;
	/**
	 * Holds the same six views as signal1 to signal6, in order, and is passed to the sensor as one
	 * array.
	 */
	View signalViews[] = new View[6];
	boolean testing = false;
	private View signal1;
	private View signal2;
	private View signal3;
	private View signal4;
	private View signal5;
	private View signal6;
	private final int explainType = 1;
	SoundLevelSensor signalDetector;
	Player player;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sleep_explain);
		initOptions();
		initTitle();
		initViews();
		initData();
		initHandler();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void initOptions() {
		super.initOptions();
		AlarmHelper.attach(this);
		player = new Player(context);
		// Paused only when MainFragment's playing and stopped flags are both false.
		if (!MainFragment.getInstance().playing && !MainFragment.getInstance().stopped)
			MainFragment.getInstance().pausePlayback();
	}

	@Override
	protected void initTitle() {
		super.initTitle();
		TitleBarUtil.setTitleRes(this, R.string.sleep_explain_choose_usephone);
		TitleBarUtil.setLeftImageButton(this, R.drawable.title_back).setOnClickListener(new SleepexplainCloseListener(this));
	}

	@Override
	protected void initViews() {
		super.initViews();
		testButton = (Button) findViewById(R.id.sleep_explain_test);
		signalViews[0] = signal1 = findViewById(R.id.sleep_explain_signal_1);
		signalViews[1] = signal2 = findViewById(R.id.sleep_explain_signal_2);
		signalViews[2] = signal3 = findViewById(R.id.sleep_explain_signal_3);
		signalViews[3] = signal4 = findViewById(R.id.sleep_explain_signal_4);
		signalViews[4] = signal5 = findViewById(R.id.sleep_explain_signal_5);
		signalViews[5] = signal6 = findViewById(R.id.sleep_explain_signal_6);
		signalDetector = new SoundLevelSensor(context, player, signalViews);
	}

	@Override
	protected void initData() {
		super.initData();
		testButton.setOnClickListener(new SleepexplainToggleListener(this));
	}

	@Override
	protected void initHandler() {
		super.initHandler();
		messageHandler = new SleepexplainHandler(this);
	}

	@Override
	public void finish() {
		// The sensor is null if finish runs before initViews; player needs no check because
		// initOptions creates it earlier.
		if (signalDetector != null) {
			signalDetector.stopSensor();
		}
		player.stop();
		AlarmHelper.detach();
		if (MainFragment.getInstance().playing && !MainFragment.getInstance().stopped)
			MainFragment.getInstance().togglePlayback();
		super.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// finish runs again after super.onDestroy, so its steps repeat when the activity had
		// already finished.
		finish();
	}
}
