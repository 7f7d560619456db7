/*
 * Shows the first instruction page of the pillow monitoring test, reusing the phone test's
 * step-one layout and image with pillow text. onCreate registers the page with ActivityStack, sets
 * the layout, then runs the BaseActivity hooks in order. bindViews must run before populateViews,
 * which uses every bound field. The back button finishes the page, and the next button goes to
 * step two or step three depending on AppConstants.IS_CHANGED.
 */
package com.garberia.hypnotherapist.monitoring.pillowtest;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

public class PillowTestStepOneActivity extends BaseActivity {
	private TextView titleTextView;
	private TextView contentTextView1;
	private TextView contentTextView2;
	private ImageView mImageView;
	private Button next;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Puts this page on the ActivityStack that the later step pages call popUntil on.
		ActivityStack.pushActivity(this);
		setContentView(R.layout.activity_headpadtest_stepone);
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
		TitleBarUtil.setLeftButton(this, R.drawable.title_back).setOnClickListener(new PillowTestStepOneBackListener(this));
	}

	@Override
	protected void bindViews() {
		super.bindViews();
		titleTextView = (TextView) findViewById(R.id.headpadtest_stepone_title);
		contentTextView1 = (TextView) findViewById(R.id.headpadtest_stepone_content1);
		contentTextView2 = (TextView) findViewById(R.id.headpadtest_stepone_content2);
		mImageView = (ImageView) findViewById(R.id.headpadtest_stepone_image);
		next = (Button) findViewById(R.id.headpadtest_stepone_next);
	}

	@Override
	protected void populateViews() {
		super.populateViews();
		titleTextView.setText(R.string.pillowtest_stepone_title);
		contentTextView1.setText(R.string.pillowtest_stepone_content1);
		contentTextView2.setText(R.string.pillowtest_stepone_content2);
		// The image is the phone test's step-one drawable, shared by both tests.
		mImageView.setImageResource(R.drawable.image_phonetest_stepone);
		next.setOnClickListener(new PillowTestStepOneNextListener(this));
	}

	@Override
	protected void initHandler() {
		super.initHandler();
	}

}
