/*
 * Shows a headpad explanation image under a titled bar with a back button, stretched to the full
 * screen width. The drawable is decoded once only to learn its size, the image view's width and
 * height are set from that size, and the bitmap is then recycled.
 */
package com.garberia.hypnotherapist.monitoring;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

public class SleepExplain4HeadPadActivity extends BaseActivity{
	
	private ImageView headpadImage;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sleep_explain_headpad);
		initData();
		setupTitleBar();
		findViews();
		initCallback();
		setupContent();
	}

	@Override
	protected void initData() {
		super.initData();
	}

	@Override
	protected void setupTitleBar() {
		super.setupTitleBar();
		TitleBarUtil.setTitle(this, R.string.sleep_explain_choose_useheadpad);
		TitleBarUtil.setLeftButton(this, R.drawable.title_back).setOnClickListener(new ExplainHeadPadBackListener(this));
	}

	@Override
	protected void findViews() {
		super.findViews();
		headpadImage = (ImageView) findViewById(R.id.explain_headpad_image);
	}

	@Override
	protected void setupContent() {
		super.setupContent();
		// The decoded bitmap serves only to measure the drawable; the view shows the same drawable
		// through setBackgroundResource.
		showScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.image_explain_headpad));
	}

	@Override
	protected void initCallback() {
		super.initCallback();
	}
	
	// sizes the image to the screen width, keeping the bitmap's aspect ratio
	private void showScaledBitmap(Bitmap bitmap) {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		float screenWidth = displayMetrics.widthPixels;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) screenWidth,
				(int) ((screenWidth / bitmap.getWidth()) * bitmap.getHeight()));
		// setMargins takes pixels, so the 25 top and 10 bottom gaps do not scale with screen
		// density.
		params.setMargins(0, 25, 0, 10);
		headpadImage.setBackgroundResource(R.drawable.image_explain_headpad);
		headpadImage.setLayoutParams(params);
		// Safe to recycle here because only the width and height were read and the view draws from
		// the resource, not from this bitmap.
		bitmap.recycle();
	}
	
	
	
}
