/*
 * Shows the total score and explanation for the general sleep questionnaires. The explanation text
 * is chosen by the xmlName extra, which must be "sleep_quality_assessment", "insomnia_scale" or
 * "think_sleep_scale". The combined message is converted to half-width with BCConvert.q2b before
 * display. The retest button reopens SleepTestContentActivity with the same xmlName and finishes
 * this screen. onResume and onPause report the screen to Umeng analytics.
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
import android.widget.TextView.BufferType;

import com.garberia.hypnotherapist.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 结果显示
 */
public class ResultActivity extends Activity {

	private String messageString = null;// 字符串初始为null
	private int scores = 0;// 分数为0
	private String xmlName;
	private String xmlExplain;

	// 背景控件
	private LinearLayout mainLL;
	private SharedPreferences setting;
	private int bgk;// 背景标识
	// 图片的Id数组,更换背景用
	private int[] bg = { R.drawable.bg, R.drawable.bg1, R.drawable.bg2,
			R.drawable.bg3, R.drawable.bg4, R.drawable.bg5,
			R.drawable.bg6 };

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏

		setContentView(R.layout.result);
		
		setting = getSharedPreferences("setting", MODE_PRIVATE);
		mainLL = (LinearLayout) findViewById(R.id.mainLL);
		// bgk indexes bg, so the stored value must be between 0 and 6.
		bgk = setting.getInt("bgk", 0);// (KEY,当不存在时候的默认值)
		mainLL.setBackgroundResource(bg[bgk]);

		TextView tvResult1 = (TextView) findViewById(R.id.tvResult1);
		tvResult1.setText("结果显示");

		TextView tv = (TextView) findViewById(R.id.tvResult3);

		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			scores = bundle.getInt("scores");
			xmlName = bundle.getString("xmlName");
		}
		// 睡眠质量评估
		if (xmlName.equals("sleep_quality_assessment")) {
			xmlExplain = getString(R.string.sleep_quality_assessment_result_explain);
		}
		// 失眠严重程度量表（ISI）
		else if (xmlName.equals("insomnia_scale")) {
			xmlExplain = getString(R.string.insomnia_scale_result_explain);
		}
		// 睡眠信念和态度量表（DBAS）
		else if (xmlName.equals("think_sleep_scale")) {
			xmlExplain = getString(R.string.think_sleep_scale_result_explain);
		}
		// If the name matches none of the three branches, xmlExplain stays null and string
		// concatenation renders it as "null". For example, a score of 12 yields "您的总得分为12分。"
		// followed by the explanation.
		messageString = "\t\t您的总得分为" + scores + "分。\n" + xmlExplain;
		// q2b turns full-width ASCII punctuation and letters in the string resource into their
		// half-width forms.
		tv.setText(BCConvert.q2b(messageString), BufferType.SPANNABLE);

		// 重新进行测试按钮
		Button btnReset = (Button) findViewById(R.id.btnBack);
		btnReset.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ResultActivity.this,
						SleepTestContentActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("xmlName", xmlName);
				intent.putExtras(bundle);
				startActivity(intent);
				ResultActivity.this.finish();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// This call and the one in onPause are paired so the analytics library can measure each
		// visit to this screen.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
