/*
 * Shows the baby sleep assessment screen, where the user picks one of three age groups. onCreate
 * applies the saved background, then initView stores the intro and option views in static
 * ViewHolder fields and sets the intro text converted to half-width. After that, loadListener
 * wires each option. Tapping an option opens SleepTestContentActivity with an "xmlName" extra from
 * baby_sleep_assessment_1 to baby_sleep_assessment_3, which picks the questionnaire. loadListener
 * reads the ViewHolder fields, so initView must run before it.
 */
package com.garberia.hypnotherapist.sleeptest;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.widget.ViewHolder;

/**
 * 婴儿睡眠评估
 */
public class BabySleepAssessmentActivity extends Activity {

	// 背景控件
	private LinearLayout mainLL;
	private SharedPreferences setting;
	private int bgk;// 背景标识
	// 图片的Id数组,更换背景用
	private int[] bg = { R.drawable.bg, R.drawable.bg1, R.drawable.bg2,
			R.drawable.bg3, R.drawable.bg4, R.drawable.bg5,
			R.drawable.bg6};
	private Intent mSleepTestContentIntent;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏

		setContentView(R.layout.baby_age);
		setting = getSharedPreferences("setting", MODE_PRIVATE);

		mainLL = (LinearLayout) findViewById(R.id.mainLL);
		// bgk is used as an index into bg, so the stored value must be between 0 and 6. The
		// default 0 selects R.drawable.bg.
		bgk = setting.getInt("bgk", 0);// (KEY,当不存在时候的默认值)
		mainLL.setBackgroundResource(bg[bgk]);

		// initView fills the ViewHolder fields that loadListener dereferences, so this order
		// matters.
		initView();
		loadListener();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		ViewHolder.baby_sleep_assessment_test = (TextView) findViewById(R.id.baby_sleep_assessment_test_info);
		ViewHolder.baby_sleep_assessment_test.setText(BCConvert
				.q2b(getString(R.string.baby_test)));
		ViewHolder.age_one = (TextView) findViewById(R.id.age_one);
		ViewHolder.age_two = (TextView) findViewById(R.id.age_two);
		ViewHolder.age_three = (TextView) findViewById(R.id.age_three);
	}

	private void loadListener() {
		listenerTouch(ViewHolder.age_one);
		ViewHolder.age_one.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				getXMLName( "baby_sleep_assessment_1");
			}
		});

		listenerTouch(ViewHolder.age_two);
		ViewHolder.age_two.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				getXMLName( "baby_sleep_assessment_2");
			}
		});

		listenerTouch(ViewHolder.age_three);
		ViewHolder.age_three.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				getXMLName( "baby_sleep_assessment_3");
			}
		});
	}

	/**
	 * 获取每个问卷布局文件名称
	 */
	private void getXMLName(String xmlName) {
		// The questionnaire name travels in a Bundle under the key "xmlName".
		mSleepTestContentIntent = new Intent(BabySleepAssessmentActivity.this,
				SleepTestContentActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("xmlName", xmlName);
		mSleepTestContentIntent.putExtras(bundle);
		startActivity(mSleepTestContentIntent);
	}

	/**
	 * 按下、抬起时切换按钮背景
	 */
	private void listenerTouch(View view) {
		// The same touch listener swaps the pressed and released backgrounds on all three age
		// options.
		view.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.test_clickstyle);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundResource(R.drawable.style2);
				}
				// Returning false leaves the event unconsumed, so the view still handles it and
				// the click listener on the same view fires.
				return false;
			}
		});
	}

}
