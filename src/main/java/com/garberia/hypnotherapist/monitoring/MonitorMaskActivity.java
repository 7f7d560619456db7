/*
 * Shows a full-screen mask layout and hands taps on it to MonitorMaskCloseListener. The first-open
 * sleep-mode preference is set to false in onCreate, before any tap, so it is already false even
 * if the mask is left without tapping it.
 */
package com.garberia.hypnotherapist.monitoring;

import android.app.Activity;
import android.os.Bundle;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.data.AppPreferences;

/**
 * 第一次进入监测主界面时的蒙板提示，点击关闭后不再出现。
 */
public class MonitorMaskActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_monitor_mask);
		AppPreferences.setFirstOpenSleepMode(this, false);
		findViewById(R.id.monitor_mask_layout).setOnClickListener(
				new MonitorMaskCloseListener(this));
	}
}
