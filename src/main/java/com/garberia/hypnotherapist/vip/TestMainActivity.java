/*
 * Lists TestSettingAdapter entries in an XListView with pull-to-load enabled. Pull gestures, item
 * clicks and the title bar's back button are handed to separate listener classes.
 */
package com.garberia.hypnotherapist.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.adapter.TestSettingAdapter;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.omeview.XListView;

public class TestMainActivity extends BaseActivity {
	 /**
	  * Static, so one reference is shared by every instance, and each onCreate overwrites it with
	  * the newest list view.
	  */
	 static XListView testList;
	 private TestSettingAdapter adapter;

	Intent assessmentIntent;
	 Intent reportIntent;
	 Intent shareIntent;
	 Intent helpIntent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_test);
		initViews();
		initTitleBar();
	}
	@Override
	protected void initViews(){
		super.initViews();
		testList = (XListView) findViewById(R.id.test_xlist);
		adapter = new TestSettingAdapter(context);
		testList.setAdapter(adapter);
		// Load-more is enabled here, and TestMainRefreshListener handles both pull gestures.
		testList.setPullLoadEnable(true);
		testList.setXListViewListener(new TestMainRefreshListener(this));
		testList.setOnItemClickListener(new TestMainItemClickListener(this));
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		TitleBarUtil.setTitle(this, R.string.more_assessment);
		TitleBarUtil.setLeftButton(this,R.drawable.title_back).setOnClickListener(new TestMainBackClickListener(this));
	}

}
