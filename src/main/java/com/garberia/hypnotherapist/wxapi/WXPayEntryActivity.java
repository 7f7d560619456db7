/*
 * Screen with only a title bar, showing the app name and a back button that closes it.
 */
package com.garberia.hypnotherapist.wxapi;

import android.os.Bundle;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

/**
 * The screen WeChat returns to after a payment; it only closes again.
 */
public class WXPayEntryActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wxpay_entry);
		TitleBarUtil.setTitleRes(this, R.string.app_name);
		// The layout is set before TitleBarUtil runs, so the title bar's views already exist; the
		// back button's FinishClickListener is built with this activity.
		TitleBarUtil.setLeftImageButton(this, R.drawable.title_back).setOnClickListener(new FinishClickListener(this));
	}
}
