package com.garberia.hypnotherapist.mix2;

import android.content.Intent;
import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.monitoring.MonitorMainActivity_new;
import com.umeng.analytics.MobclickAgent;

/**
 * Opens the monitor screen and stops the monitor image animation first.
 */
class MonitorClickListener implements View.OnClickListener {
	final MainFragment f;

	MonitorClickListener(MainFragment f) {
		this.f = f;
	}

	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(f.context, "MNT_ENTER");
		// pendingRestart records that the monitor image was stopped on leaving.
		f.pendingRestart = true;
		f.monitorImage.stop();
		Intent intent = new Intent(f.context, MonitorMainActivity_new.class);
		f.startActivity(intent);
		// 添加进入动画
		f.activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}
}
