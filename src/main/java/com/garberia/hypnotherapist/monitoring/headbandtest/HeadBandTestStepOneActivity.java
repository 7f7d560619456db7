/*
 * First screen of the headband test. It pushes itself onto the activity stack, shows a heading,
 * one horizontally centered instruction and an image, and hands navigation to separate back and
 * next click listener classes. The layout has two content text views; the first is hidden with
 * INVISIBLE rather than GONE, so it still takes up space.
 */
package com.garberia.hypnotherapist.monitoring.headbandtest;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

public class HeadBandTestStepOneActivity extends  BaseActivity{
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	ActivityStack.pushActivity(this);
	setContentView(R.layout.activity_headpadtest_stepone);
	initData();
	initTitleBar();
	initHandler();
	findViews();
	initViews();
}


private TextView titleText;
private TextView contentText1;
private TextView contentText2;
private ImageView imageView;
private Button nextButton;

@Override
protected void initData() {
	super.initData();
}

@Override
protected void initTitleBar() {
	super.initTitleBar();
	// The title bar text is left empty; the heading is shown through titleText in the content
	// area.
	TitleBarUtil.setTitleText(this,"");
	TitleBarUtil.setLeftButton(this,  R.drawable.title_back).setOnClickListener(new StepOneBackClickListener(this));
}

@Override
protected void findViews() {
	super.findViews();
	titleText=(TextView) findViewById(R.id.headpadtest_stepone_title);
	contentText1=(TextView) findViewById(R.id.headpadtest_stepone_content1);
	contentText2=(TextView) findViewById(R.id.headpadtest_stepone_content2);
	imageView=(ImageView) findViewById(R.id.headpadtest_stepone_image);
	nextButton=(Button) findViewById(R.id.headpadtest_stepone_next);
}

@Override
protected void initViews() {
	super.initViews();
	titleText.setText(R.string.headbandtest_stepone_title);
	// INVISIBLE keeps this view's space in the layout, so contentText2 stays in its usual vertical
	// position.
	contentText1.setVisibility(View.INVISIBLE);
	contentText2.setText(R.string.headbandtest_stepone_content1);
	// The cast requires the parent to be a LinearLayout; any other parent type in the layout would
	// throw ClassCastException here.
	LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentText2.getLayoutParams();
	params.gravity = Gravity.CENTER_HORIZONTAL;
	contentText2.setLayoutParams(params);
	imageView.setImageResource(R.drawable.image_headbandtest_stepone);
	nextButton.setOnClickListener(new StepOneNextClickListener(this));
}

@Override
protected void initHandler() {
	super.initHandler();
}
}
