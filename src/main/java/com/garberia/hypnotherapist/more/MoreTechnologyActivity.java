/*
 * Shows a static technology page defined entirely by its layout. Only the title bar does any work:
 * it sets the title and makes the back button finish the screen. initView and initData are empty,
 * and onCreate doesn't call initVariables.
 */
package com.garberia.hypnotherapist.more;

import android.os.Bundle;
import android.view.Window;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

/**
 * More --> Technology 简单页面
 */
public class MoreTechnologyActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.more_technology_activity);

		initTitle();
		initView();
		initData();
	}


	@Override
	protected void initTitle() {
		TitleBarUtil.setTitle(this, R.string.more_technology_title);
		
		TitleBarUtil.getLeftButton(this, R.drawable.title_back).setOnClickListener(
				new MoreTechnologyCloseListener(this));
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initData() {

	}
}
