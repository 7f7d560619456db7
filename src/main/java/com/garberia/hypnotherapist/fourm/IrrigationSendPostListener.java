/*
 * Post-button handler. A user whose login status is above 0 goes to SendPostMainActivity with the
 * forum's type and extra data. Anyone else goes to LoginActivity.
 */
package com.garberia.hypnotherapist.fourm;

import android.content.Intent;
import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.login.LoginActivity;

/**
 * 发帖监听器
 */
class IrrigationSendPostListener implements View.OnClickListener {
	final IrrigationFourmActivity owner;

	IrrigationSendPostListener(IrrigationFourmActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		if (owner.userSession.getLoginStatus() > 0) {
			intent = new Intent(owner.appContext, SendPostMainActivity.class);
			intent.putExtra("type", owner.forumType);
			intent.putExtra("data", owner.extraData);
		} else {
			intent = new Intent(owner.appContext, LoginActivity.class);
		}
		owner.startActivity(intent);
		// The slide transition must follow startActivity so that it applies to this launch.
		owner.overridePendingTransition(R.anim.in_righttoleft,
				R.anim.out_righttoleft);
	}
}
