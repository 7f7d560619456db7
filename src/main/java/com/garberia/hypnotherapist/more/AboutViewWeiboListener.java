/*
 * Each click on the view it listens to opens the address in the about_weibo_url string resource as
 * an ACTION_VIEW intent, started from the held AboutViewActivity. The string is read at click
 * time.
 */
package com.garberia.hypnotherapist.more;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garberia.hypnotherapist.R;

/**
 * 打开微博页面
 */
class AboutViewWeiboListener implements View.OnClickListener {
	final AboutViewActivity activity;

	AboutViewWeiboListener(AboutViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.about_weibo_url))));
	}
}
