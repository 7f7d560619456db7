/*
 * Post-button handler for the mixed forum. Logged-in users (login status above 0) open
 * SendPostMainActivity with type fixed at 1, and others open LoginActivity; both get a
 * right-to-left slide.
 */
package com.garberia.hypnotherapist.fourm;

import android.content.Intent;
import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.login.LoginActivity;

class MixSendPostListener implements View.OnClickListener {
	final MixIslandForumActivity owner;

	MixSendPostListener(MixIslandForumActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		if (owner.userSession.getLoginStatus() > 0) {
			intent = new Intent(owner, SendPostMainActivity.class);
			intent.putExtra("type", 1);
		} else {
			intent = new Intent(owner, LoginActivity.class);
		}
		owner.startActivity(intent);
		owner.overridePendingTransition(R.anim.in_righttoleft,
				R.anim.out_righttoleft);
	}
}
