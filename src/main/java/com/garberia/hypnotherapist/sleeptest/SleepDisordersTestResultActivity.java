/*
 * Shows the result of the sleep disorder checklist. It receives three ready-made strings in the
 * extras "have_symptoms", "could_not_account" and "never_mind", and shows each in its own
 * TextView. A criterion explanation, converted to half-width, is shown alongside them. onCreate
 * applies the saved background and reads the extras before initView binds the views and sets their
 * text. The retest button starts SleepDisordersTestActivity with no extras and finishes this
 * screen.
 */
package com.garberia.hypnotherapist.sleeptest;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;

/**
 * 睡眠障碍检测结果
 */
public class SleepDisordersTestResultActivity extends Activity {

	private String have_symptoms;
	private String could_not_account;
	private String never_mind;
	private TextView have_symptoms_result;
	private TextView could_not_account_result;
	private TextView never_mind_result;
	private TextView mCriterionExplain;
	// 背景控件
	private LinearLayout mainLL;
	private SharedPreferences setting;
	private int bgk;// 背景标识
	// 图片的Id数组,更换背景用
	private int[] bg = { R.drawable.bg, R.drawable.bg1, R.drawable.bg2,
			R.drawable.bg3, R.drawable.bg4, R.drawable.bg5, R.drawable.bg6 };

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏

		setContentView(R.layout.sleep_disorders_test_result);

		setting = getSharedPreferences("setting", MODE_PRIVATE);
		mainLL = (LinearLayout) findViewById(R.id.mainLL);
		// The stored bgk must be between 0 and 6, the seven indexes of bg.
		bgk = setting.getInt("bgk", 0);// (KEY,当不存在时候的默认值)
		mainLL.setBackgroundResource(bg[bgk]);

		// 获取数据
		Bundle bundle = this.getIntent().getExtras();
		// Without extras, the three strings stay null.
		if (bundle != null) {
			have_symptoms = bundle.getString("have_symptoms");
			could_not_account = bundle.getString("could_not_account");
			never_mind = bundle.getString("never_mind");

		}
		// initView must run after the extras are read, because it displays those fields.
		initView();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		have_symptoms_result = (TextView) findViewById(R.id.have_symptoms_result);
		have_symptoms_result.setText(have_symptoms);

		could_not_account_result = (TextView) findViewById(R.id.could_not_account_result);
		could_not_account_result.setText(could_not_account);

		never_mind_result = (TextView) findViewById(R.id.never_mind_result);
		never_mind_result.setText(never_mind);
		
		mCriterionExplain = (TextView) findViewById(R.id.criterion_explain);
		mCriterionExplain.setText(BCConvert
				.q2b(getString(R.string.criterion_explain)));

		// 重新进行测试按钮
		Button btnReset = (Button) findViewById(R.id.btnBack);
		btnReset.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// No extras are sent back, so the test screen starts without any earlier answers.
				Intent intent = new Intent(
						SleepDisordersTestResultActivity.this,
						SleepDisordersTestActivity.class);
				startActivity(intent);
				// Finishing keeps this old result off the back stack once a new test begins.
				SleepDisordersTestResultActivity.this.finish();
			}
		});
	}
}
