/*
 * Shows the app's version name and wires up the about screen's rows: email, website and weibo each
 * get a click listener, while the weixin row is made non-clickable. onCreate calls initView before
 * initData because initData writes into the TextView that initView looks up. The title bar's back
 * button finishes the screen.
 */
package com.garberia.hypnotherapist.more;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

/**
 * about -->view
 * 
 * 
 */
public class AboutViewActivity extends BaseActivity {
	private TextView versionText;
	private RelativeLayout emailLayout;
	private RelativeLayout websiteLayout;
	private RelativeLayout weiboLayout;
	private RelativeLayout weixinLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.more_activity);

		initVariables();
		initTitle();
		initView();
		initData();
	}

	@Override
	protected void initTitle() {
		TitleBarUtil.setTitle(this, R.string.more_message_title);
		TitleBarUtil.getLeftButton(this, R.drawable.title_back).setOnClickListener(
				new AboutViewCloseListener(this));
	}

	@Override
	protected void initVariables() {
		super.initVariables();
	}

	@Override
	protected void initView() {
		versionText = (TextView) findViewById(R.id.version_tv);
		emailLayout = (RelativeLayout) findViewById(R.id.about_email);
		websiteLayout = (RelativeLayout) findViewById(R.id.about_web);
		weiboLayout = (RelativeLayout) findViewById(R.id.about_weibo);
		weixinLayout=(RelativeLayout) findViewById(R.id.about_weixin);
		emailLayout.setOnClickListener(new AboutViewEmailListener(this));

		websiteLayout.setOnClickListener(new AboutViewWebsiteListener(this));

		weiboLayout.setOnClickListener(new AboutViewWeiboListener(this));

		// With clickable turned off, the weixin row ignores taps; it has no listener.
		weixinLayout.setClickable(false);
	}

	@Override
	protected void initData() {
		versionText.setText(getVersionName());
	}

	/**
	 * Reads versionName from this app's own PackageInfo. If the package lookup fails, it prints
	 * the stack trace and returns the empty string. Because the name is appended to "", a null
	 * versionName gives the text "null".
	 */
	protected String getVersionName() {
		String version = "";
		PackageManager mPackageManager = getPackageManager();
		try {
			PackageInfo mPackageInfo = mPackageManager.getPackageInfo(
					getPackageName(), 0);
				version += mPackageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}



	/**
	 * Only forwards to the superclass; no result is handled here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
