/*
 * First screen of the head pad test. It shows a layout with a title bar whose back button closes
 * the screen. Its next button goes on to step two or step three, and StepOneNextListener chooses
 * which from AppConstants.IS_CHANGED.
 */
package com.garberia.hypnotherapist.monitoring.headpadtest;

import android.os.Bundle;
import android.widget.Button;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

public class HeadPadTestStepOneActivity extends BaseActivity {

	private Button nextButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.pushActivity(this);
		setContentView(R.layout.activity_headpadtest_stepone);
		initData();
		initTitleBar();
		initHandler();
		findViews();
		bindListeners();
	}

	@Override
	protected void initData() {
		super.initData();
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		TitleBarUtil.setupTitleBar(this);
		TitleBarUtil.setLeftButton(this, R.drawable.title_back).setOnClickListener(
				new StepOneBackListener(this));
	}

	@Override
	protected void findViews() {
		super.findViews();
		nextButton = (Button) this.findViewById(R.id.headpadtest_stepone_next);
	}

	/**
	 * Runs last in onCreate, after findViews has assigned nextButton; calling it earlier would use
	 * a null field.
	 */
	protected void bindListeners() {
		nextButton.setOnClickListener(new StepOneNextListener(this));
	}

	@Override
	protected void initHandler() {
		super.initHandler();
	}
	
}
