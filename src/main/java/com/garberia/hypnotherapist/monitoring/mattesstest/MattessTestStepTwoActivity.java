/*
 * Shows the second page of the mattress test, which holds a single redo button. onCreate pushes
 * the page onto ActivityStack, sets the layout and runs the BaseActivity hooks, with findViews
 * before populateViews, which wires the button. The title-bar back button finishes the page
 * through StepTwoBackListener.
 */
package com.garberia.hypnotherapist.monitoring.mattesstest;

import android.os.Bundle;
import android.widget.Button;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

/***
 * 头垫测试步骤2
 * 
 */
public class MattessTestStepTwoActivity extends BaseActivity {

	private Button redoButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.pushActivity(this);
		setContentView(R.layout.activity_headpadtest_steptwo);

		prepare();
		initTitleBar();
		initHandler();
		findViews();
		populateViews();
	}

	@Override
	protected void prepare() {
		super.prepare();
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		TitleBarUtil.init(this);
		TitleBarUtil.setLeftButton(this, (R.drawable.title_back))
				.setOnClickListener(new StepTwoBackListener(this));
	}

	@Override
	protected void findViews() {
		super.findViews();
		redoButton = (Button) findViewById(R.id.headpadtest_steptwo_redo);
	}

	@Override
	protected void populateViews() {
		super.populateViews();
		// Each click re-reads AppConstants.IS_CHANGED: when it is set, the click opens step three;
		// otherwise it only shows a toast and the page stays.
		redoButton.setOnClickListener(new StepTwoNextListener(this));
	}

	@Override
	protected void initHandler() {
		super.initHandler();
	}

}
