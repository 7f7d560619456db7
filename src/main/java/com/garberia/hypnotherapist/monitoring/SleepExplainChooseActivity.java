/*
 * Offers two explanation choices under a titled bar with a back button. Tapping the phone image
 * opens SleepexplainActivity and tapping the headpad image opens SleepExplain4HeadPadActivity,
 * both with the same slide-in animation.
 */
package com.garberia.hypnotherapist.monitoring;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

public class SleepExplainChooseActivity extends BaseActivity implements View.OnClickListener{
	
	private ImageView headpadImage,phoneImage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sleepexplainchoose);
		initData();
		setupTitleBar();
		findViews();
		initCallback();
		
		// setupContent adds nothing beyond the base class; all screen wiring happens in findViews.
		setupContent();
	}
	
	@Override
	protected void setupContent() {
		super.setupContent();
	}
	
	@Override
	protected void initData() {
		
		
		super.initData();
	}

	
	
	@Override
	protected void setupTitleBar() {
		super.setupTitleBar();
		TitleBarUtil.setTitle(this, R.string.sleep_explain_choose_title1);
		TitleBarUtil.setLeftButton(this, R.drawable.title_back).setOnClickListener(
				new ExplainChooseBackListener(this));
		
		
	}
	
	
	@Override
	protected void findViews() {
		super.findViews();
		headpadImage = (ImageView)findViewById(R.id.sleep_explain_choose_headpad);
		phoneImage = (ImageView)findViewById(R.id.sleep_explain_choose_phone);
		// Listeners are attached right after lookup, so both images respond as soon as onCreate
		// finishes, with no work needed in setupContent.
		headpadImage.setOnClickListener(this);
		phoneImage.setOnClickListener(this);
	}
	
	
	@Override
	protected void initCallback() {
		super.initCallback();
	}
	

	@Override
	public void onClick(View v) {
		// Only the two image ids are handled; a click from any other view falls to the default
		// case and is ignored.
		switch (v.getId()) {
		case R.id.sleep_explain_choose_phone:
			Intent phoneIntent = new Intent(context, SleepexplainActivity.class);
			startActivity(phoneIntent);
			// The transition override comes right after startActivity so that it applies to this
			// screen change.
			overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
			break;
		case R.id.sleep_explain_choose_headpad:
			Intent headpadIntent = new Intent(context, SleepExplain4HeadPadActivity.class);
			startActivity(headpadIntent);
			overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
			break;
		default:
			break;
		}
		
	}
	
	
	
}
