/*
 * Opens the new-post screen with type 2 when a member id is set, and otherwise opens the login
 * screen; both use the same slide-in transition.
 */
package com.garberia.hypnotherapist.fourm;

import android.content.Intent;
import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.login.LoginActivity;

class HuaShanSendPostClickListener implements View.OnClickListener {
	final HuaShanForumActivity activity;

	HuaShanSendPostClickListener(HuaShanForumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// A member id of zero or below counts as not logged in.
		if (this.activity.config.getMemberId() > 0) {
			intent = new Intent(this.activity, SendPostMainActivity.class);
			intent.putExtra("type", 2);
		} else {
			intent = new Intent(this.activity, LoginActivity.class);
		}

		this.activity.startActivity(intent);
		this.activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}
}
