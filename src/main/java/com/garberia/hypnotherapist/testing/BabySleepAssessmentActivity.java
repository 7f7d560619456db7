/*
 * Shows a screen with three tappable text options for a baby sleep assessment and opens a
 * SleepTestContentActivity for the one chosen. onCreate inflates the layout, registers the
 * activity with ActivityStack, wires the title bar, looks up the three option views and then binds
 * their click listeners. That order matters because the listeners are attached to views kept in
 * static TestingViews fields, and those fields stay null until initViews runs.
 */
package com.garberia.hypnotherapist.testing;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

public class BabySleepAssessmentActivity extends BaseActivity {

	private LinearLayout mainLayout;

	private SharedPreferences preferences;

	private int value;

	private Intent intent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, so this call has
		// to stay above it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.baby_age);

		// read current settings
		preferences = getSharedPreferences("setting", MODE_PRIVATE);
		// get main layout
		mainLayout = (LinearLayout) findViewById(R.id.mainLL);

		ActivityStack.getInstance();
		ActivityStack.pushActivity(this);

		// init titlebar
		initTitleBar();

		// init all components
		initViews();

		// define listeners
		bindAgeListeners();

	}

	@Override
	protected void initTitleBar() {
		TitleBarUtil.getTitleButton(this).setOnClickListener(new BabySleepAssessmentCloseListener(this));

		// Title
		TitleBarUtil.setTitle(this, R.string.test_title5);

		TitleBarUtil.getTitleImageButton(this, R.drawable.title_back).setOnClickListener(new BabySleepAssessmentExitListener(this));
	}

	@Override
	protected void initViews() {

		// These are shared static fields, so any code reading TestingViews sees the views of the
		// most recently created instance.
		TestingViews.sleepSubtitleText = (TextView) findViewById(R.id.age_one);
		TestingViews.sleepTimeText = (TextView) findViewById(R.id.age_two);
		TestingViews.sleepDurationText = (TextView) findViewById(R.id.age_three);
	}

	private void bindAgeListeners() {
		TestingViews.sleepSubtitleText.setOnClickListener(new BabySleepAssessmentOneListener(this));
		TestingViews.sleepTimeText.setOnClickListener(new BabySleepAssessmentTwoListener(this));
		TestingViews.sleepDurationText.setOnClickListener(new BabySleepAssessmentThreeListener(this));
	}

	/**
	 * Sends xmlName as the "xmlName" string extra and starts SleepTestContentActivity on top of
	 * this screen without finishing it.
	 */
	final void startTest(String xmlName) {
		intent = new Intent(BabySleepAssessmentActivity.this,
				SleepTestContentActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("xmlName", xmlName);
		intent.putExtras(bundle);
		startActivity(intent);
	}
}
