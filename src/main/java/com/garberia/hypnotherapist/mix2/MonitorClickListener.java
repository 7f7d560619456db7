/*
 * Opens the monitoring activity with a slide-in transition. It first logs an analytics event, sets
 * pendingRestart and stops the monitor animation.
 */
package com.garberia.hypnotherapist.mix2;

import android.content.Intent;
import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.monitoring.MonitorMainActivity_new;
import com.umeng.analytics.MobclickAgent;

class MonitorClickListener implements View.OnClickListener {
	final MainFragment fragment;

	MonitorClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(fragment.context, "MNT_ENTER");
		// pendingRestart is set here, before the activity starts, while the fragment is still
		// visible.
		fragment.pendingRestart = true;
		fragment.monitorImage.stop();
		Intent intent = new Intent(fragment.context, MonitorMainActivity_new.class);
		fragment.startActivity(intent);
		// 添加进入动画
		fragment.activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}
}
