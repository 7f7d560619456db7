/*
 * Shows the pillow test's second page. It is reached from step one, or from step three's what-3
 * message when AppConstants.IS_CHANGED is false. It registers with ActivityStack, sets the
 * step-two layout and runs the BaseActivity hooks in order. The only bound view is the redo
 * button, which gets a PillowTestNextClickListener; the back button finishes the page.
 */
package com.garberia.hypnotherapist.monitoring.pillowtest;

import android.os.Bundle;
import android.widget.Button;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

public class PillowTestStepTwoActivity extends BaseActivity {

	private Button redo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.pushActivity(this);
		setContentView(R.layout.activity_headpadtest_steptwo);
		prepareState();
		setupTitleBar();
		initHandler();
		bindViews();
		populateViews();
	}

	@Override
	protected void prepareState() {
		super.prepareState();
	}

	@Override
	protected void setupTitleBar() {
		super.setupTitleBar();
		TitleBarUtil.init(this);
		TitleBarUtil.setLeftButton(this, R.drawable.title_back).setOnClickListener(new PillowTestStepTwoBackListener(this));
	}

	@Override
	protected void bindViews() {
		super.bindViews();
		redo = (Button) findViewById(R.id.headpadtest_steptwo_redo);
	}

	@Override
	protected void populateViews() {
		super.populateViews();
		redo.setOnClickListener(new PillowTestNextClickListener(this));
	}

	@Override
	protected void initHandler() {
		super.initHandler();
	}

}
