/*
 * Shows a wake-up mood picker with five mood choices, a close button and a sleep-mode toggle.
 * Tapping a mood or close sets selectedFeel and calls finish, and the finish override then reports
 * the value as an analytics event and, when AppConstants.CURRENT_TITLE is set, saves it as a sleep
 * detail for the current member. The toggle flips a flag, swaps its icon and writes the flag back
 * to the wakeup preference straight away. The result is set to RESULT_CANCELED at start and
 * nothing here changes it.
 */
package com.garberia.hypnotherapist.monitoring;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepAllIfcImpl;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class MonitorWakeUpMoodActivity extends BaseActivity implements View.OnClickListener {
	private ImageView closeButton;
	private ImageView sleepModeSwitch;
	private LinearLayout verygoodLayout;
	private LinearLayout goodLayout;
	private LinearLayout sosoLayout;
	private LinearLayout badLayout;
	private LinearLayout verybadLayout;
	
	
	/**
	 * Starts from the stored wakeup preference and is written back on each toggle, so the icon and
	 * the preference stay in step.
	 */
	private boolean sleepModeOff = true;
	
	/**
	 * Stays -1 unless a mood row was tapped; the five rows map, top to bottom, to 0 through 4.
	 */
	private int selectedFeel = -1;
	/**
	 * Filled once in initData and passed to saveSleepDetail as the record key.
	 */
	private String recordId = null;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_monitor_wakeup);
		initData();
		initCallback();
		findViews();
		setupContent();
		
	}

	@Override
	protected void initData() {
		super.initData();
		sleepModeOff = AppPreferences.isWakeup(context);
		recordId = null;
		recordId = DateUtil.getDateString(recordId);
		// Callers waiting for a result always see RESULT_CANCELED, since no other result is set.
		setResult(RESULT_CANCELED);
	}

	@Override
	protected void findViews() {
		super.findViews();
		closeButton = (ImageView) findViewById(R.id.activity_monitor_wakeup_close);
		sleepModeSwitch = (ImageView) findViewById(R.id.activity_monitor_wakeup_switch);
		verygoodLayout = (LinearLayout) findViewById(R.id.activity_monitor_wakeup_linear_verygood);
		goodLayout= (LinearLayout) findViewById(R.id.activity_monitor_wakeup_linear_good);
		sosoLayout= (LinearLayout) findViewById(R.id.activity_monitor_wakeup_linear_soso);
		badLayout= (LinearLayout) findViewById(R.id.activity_monitor_wakeup_linear_bad);
		verybadLayout= (LinearLayout) findViewById(R.id.activity_monitor_wakeup_linear_verybad);
	}

	@Override
	protected void setupContent() {
		super.setupContent();
		closeButton.setOnClickListener(this);
		sleepModeSwitch.setOnClickListener(this);
		verygoodLayout.setOnClickListener(this);
		goodLayout.setOnClickListener(this);
		sosoLayout.setOnClickListener(this);
		badLayout.setOnClickListener(this);
		verybadLayout.setOnClickListener(this);
		if (sleepModeOff) {
			sleepModeSwitch.setImageResource(R.drawable.toggle_sleepmode_off);
		} else {
			sleepModeSwitch.setImageResource(R.drawable.toggle_sleepmode_on);
		}
	}

	@Override
	protected void initCallback() {
		super.initCallback();
		
	}

	@Override
	public void onClick(View v) {
		// Every mood row and the close button end in finish, so the event and the save happen
		// through the finish override rather than here.
		switch (v.getId()) {
		case R.id.activity_monitor_wakeup_close:
			selectedFeel = -1;
			finish();
			break;
		case R.id.activity_monitor_wakeup_linear_verygood:
			selectedFeel = 0;
			finish();
			break;
		case R.id.activity_monitor_wakeup_linear_good:
			selectedFeel = 1;
			finish();
			break;
		case R.id.activity_monitor_wakeup_linear_soso:
			selectedFeel = 2;
			finish();
			break;
		case R.id.activity_monitor_wakeup_linear_bad:
			selectedFeel = 3;
			finish();
			break;
		case R.id.activity_monitor_wakeup_linear_verybad:
			selectedFeel = 4;
			finish();
			break;
		// The toggle does not close the screen; it only flips the flag.
		case R.id.activity_monitor_wakeup_switch:
			changeSleepMode();
			break;
		}
	}

	
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.popup_remark_in, R.anim.popup_remark_out);
		// These run after super.finish, so any path that calls finish reports and saves the
		// current selectedFeel, including -1 when no mood was picked.
		recordFeel(selectedFeel);
		saveMood();
		
	}
	
	private void changeSleepMode() {
		sleepModeOff = !sleepModeOff;
		if (sleepModeOff) {
			sleepModeSwitch.setImageResource(R.drawable.toggle_sleepmode_off);
		} else {
			sleepModeSwitch.setImageResource(R.drawable.toggle_sleepmode_on);
		}
		// The new value is stored on every tap, so it persists even if the user then closes
		// without choosing a mood.
		AppPreferences.setWakeup(context, sleepModeOff);
	}
	
	private void saveMood(){
		// With no current title nothing is saved and no callback message is sent, though the
		// analytics event has already been sent.
		if (AppConstants.CURRENT_TITLE != null) {
			MendaleSleepAllIfcImpl mendaleSleepAllIfcImpl = new MendaleSleepAllIfcImpl(context);
			
			 mendaleSleepAllIfcImpl.saveSleepDetail(selectedFeel, AppConstants.CURRENT_TITLE, recordId, config.getMemberId());
			 config.sendCallbackMessage(2026);
		}
	}

	// closing without a choice (-1) is reported as 1
	private void recordFeel(int placePosition) {
		// Values 0 to 4 pass through unchanged; for example, a "bad" tap (3) is sent as "3".
		int result =-1;
		if (placePosition == -1) {
			result = 1;
		} else {
			result = placePosition;
		}
		

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("MNT_WAKEUP_FEEL", String.valueOf(result));
		MobclickAgent.onEvent(context, "MNT_WAKEUP_FEEL", map);
	
	}
}
