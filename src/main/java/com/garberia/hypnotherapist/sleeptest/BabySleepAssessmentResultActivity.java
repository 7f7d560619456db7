/*
 * Shows the baby sleep assessment score. It reads "scores" and "xmlName" from the intent extras
 * and picks an explanation and a tip by score band: 25–32, 17–24, 13–16 or 8–12. A score outside
 * 8–32, including the default 0, matches no band and leaves both text views with their layout
 * text. The button reopens SleepTestContentActivity with the same xmlName, so the same
 * questionnaire restarts, and then closes this screen.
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
 * 婴儿睡眠评估结果
 */
public class BabySleepAssessmentResultActivity extends Activity {

	private TextView baby_test_explain;
	private TextView intimate_tips;
	/**
	 * Stays 0 when the intent has no extras, which matches no score band.
	 */
	private int scores = 0;// 分数初始化为0

	// 背景控件
	private LinearLayout mainLL;
	private SharedPreferences setting;
	private int bgk;// 背景标识
	// 图片的Id数组,更换背景用
	private int[] bg = { R.drawable.bg, R.drawable.bg1, R.drawable.bg2,
			R.drawable.bg3, R.drawable.bg4, R.drawable.bg5,
			R.drawable.bg6};
	private String xmlName;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏

		setContentView(R.layout.baby_test_result);
		baby_test_explain = (TextView) findViewById(R.id.baby_test_explain);
		intimate_tips = (TextView) findViewById(R.id.intimate_tips);
		
		setting = getSharedPreferences("setting", MODE_PRIVATE);
		mainLL = (LinearLayout) findViewById(R.id.mainLL);
		// The stored index must be between 0 and 6 to stay inside bg.
		bgk = setting.getInt("bgk", 0);// (KEY,当不存在时候的默认值)
		mainLL.setBackgroundResource(bg[bgk]);

		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			// getInt returns 0 when the key is absent.
			scores = bundle.getInt("scores");
			xmlName = bundle.getString("xmlName");
		}

		// 总分为25-32
		if (scores >= 25 && scores <= 32) {
			baby_test_explain.setText("\t\t 宝宝睡眠指数：" + scores + "分。\n"
					+ getString(R.string.baby_test_explain_1));
			intimate_tips.setText(R.string.baby_test_explain_1_1);
		}
		// 总分为17-24
		else if (scores >= 17 && scores <= 24) {
			baby_test_explain.setText("\t\t 宝宝睡眠指数：" + scores + "分。\n"
					+ getString(R.string.baby_test_explain_2));
			intimate_tips.setText(R.string.baby_test_explain_2_2);
		}
		// 总分为13-16
		else if (scores >= 13 && scores <= 16) {
			baby_test_explain.setText("\t\t 宝宝睡眠指数：" + scores + "分。\n"
					+ getString(R.string.baby_test_explain_3));
			intimate_tips.setText(R.string.baby_test_explain_3_3);
		}
		// 总分为8-12
		else if (scores >= 8 && scores <= 12) {
			baby_test_explain.setText("\t\t 宝宝睡眠指数：" + scores + "分。\n"
					+ getString(R.string.baby_test_explain_4));
			intimate_tips.setText(R.string.baby_test_explain_4_4);
		}

		// 重新进行测试按钮
		Button btnReset = (Button) findViewById(R.id.btnBack);
		btnReset.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(
						BabySleepAssessmentResultActivity.this,
						SleepTestContentActivity.class);
				Bundle bundle = new Bundle();
				// Passing the same xmlName back makes the content screen load the questionnaire
				// that was just taken.
				bundle.putString("xmlName", xmlName);
				intent.putExtras(bundle);
				startActivity(intent);
				// Finishing removes this result from the back stack, so Back from the new test
				// does not return to the old score.
				BabySleepAssessmentResultActivity.this.finish();
			}
		});
	}
}
