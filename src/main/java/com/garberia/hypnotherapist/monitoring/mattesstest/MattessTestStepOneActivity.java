/*
 * Shows the first page of the mattress test. onCreate pushes the activity onto ActivityStack, sets
 * the layout, then runs the BaseActivity hooks in a fixed order. findViews must run before
 * populateViews, which fills the views with fixed text and image resources and attaches the
 * next-button listener.
 */
package com.garberia.hypnotherapist.monitoring.mattesstest;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

/***
 * 头垫测试步骤1
 * 
 */
public class MattessTestStepOneActivity extends BaseActivity {

	private TextView titleView;
	private TextView contentView1;
	private TextView contentView2;
	private ImageView imageView;
	private Button nextButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each test step pushes itself onto ActivityStack, the stack that StepThreeButtonListener
		// and StepThreeHandler later call popUntil on.
		ActivityStack.pushActivity(this);
		setContentView(R.layout.activity_headpadtest_stepone);

		prepare();
		initTitleBar();
		initHandler();
		// Views are looked up here and first used in populateViews, so swapping these two calls
		// would dereference null fields.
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
		// The left title-bar button gets the back drawable and finishes this page through
		// StepOneBackListener.
		TitleBarUtil.setLeftButton(this, (R.drawable.title_back))
				.setOnClickListener(new StepOneBackListener(this));
	}

	@Override
	protected void findViews() {
		super.findViews();
		titleView = (TextView) findViewById(R.id.headpadtest_stepone_title);
		contentView1 = (TextView) findViewById(R.id.headpadtest_stepone_content1);
		contentView2 = (TextView) findViewById(R.id.headpadtest_stepone_content2);
		imageView = (ImageView) findViewById(R.id.headpadtest_stepone_image);
		nextButton = (Button) findViewById(R.id.headpadtest_stepone_next);
	}

	@Override
	protected void populateViews() {
		super.populateViews();
		titleView.setText(R.string.mattesstest_stepone_title);
		contentView1.setText(R.string.mattesstest_stepone_content1);
		contentView2.setText(R.string.mattesstest_stepone_content2);
		imageView.setImageResource(R.drawable.image_mattesstest_stepone);
		// Next opens step two or goes straight to step three, depending on AppConstants.IS_CHANGED
		// at click time; this page is not finished, so it stays underneath.
		nextButton.setOnClickListener(new StepOneNextListener(this));
	}

	@Override
	protected void initHandler() {
		super.initHandler();
	}

}
