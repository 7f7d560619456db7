/*
 * Second headband test screen. It pushes itself onto the activity stack, shows its fixed layout,
 * and wires only the back button and the redo button, each to a separate listener class that
 * receives this activity.
 */
package com.garberia.hypnotherapist.monitoring.headbandtest;

import android.os.Bundle;
import android.widget.Button;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

public class HeadBandTestStepTwoActivity extends BaseActivity {
private Button redoButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.pushActivity(this);
		setContentView(R.layout.activity_headpadtest_steptwo);
		initData();
		initTitleBar();
		initHandler();
		findViews();
		initViews();
	}
	@Override
	protected void initData() {
		super.initData();
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		// Uses initTitle rather than setting a title text, unlike step one, which sets an empty
		// title.
		TitleBarUtil.initTitle(this);
		TitleBarUtil.setLeftButton(this, R.drawable.title_back).setOnClickListener(new StepTwoBackClickListener(this));
	}

	@Override
	protected void findViews() {
		super.findViews();
		redoButton=(Button) findViewById(R.id.headpadtest_steptwo_redo);
	}

	@Override
	protected void initViews() {
		super.initViews();
		redoButton.setOnClickListener(new StepTwoRedoClickListener(this));
	}

	@Override
	protected void initHandler() {
		super.initHandler();
	}
}
