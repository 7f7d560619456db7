/*
 * Logs a REG_REGIST analytics event and opens RegistActivity from the login screen with a
 * right-to-left slide.
 */
package com.garberia.hypnotherapist.login;

import android.content.Intent;
import android.view.View;

import com.garberia.hypnotherapist.R;
import com.umeng.analytics.MobclickAgent;

class RegisterClickListener implements View.OnClickListener {
	final LoginActivity activity;
	
	RegisterClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override public void onClick(View v) {
		/* 注册 */
		MobclickAgent.onEvent(activity.context, "REG_REGIST");
		Intent intent = new Intent(activity.context, RegistActivity.class);
		activity.startActivity(intent);
		// Has to follow startActivity immediately to override the default animation for this
		// launch.
		activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}
}
