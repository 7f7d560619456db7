/*
 * Opens FindPSWActivity from the login screen when the attached view is clicked, sliding the new
 * screen in from the right.
 */
package com.garberia.hypnotherapist.login;

import android.content.Intent;
import android.view.View;

import com.garberia.hypnotherapist.R;

class FindPasswordClickListener implements View.OnClickListener {
	final LoginActivity activity;
	
	FindPasswordClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override public void onClick(View v) {
		Intent intent = new Intent(activity.context, FindPSWActivity.class);
		activity.startActivity(intent);
		// Must follow startActivity directly to replace the default transition for that one
		// launch.
		activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}
}
