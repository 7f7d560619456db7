/*
 * Click handler on the task screen that opens the new mission info screen with a right-to-left
 * slide set right after startActivity; the task screen is not finished, so back returns to it.
 */
package com.garberia.hypnotherapist.vip;

import android.content.Intent;
import android.view.View;

import com.garberia.hypnotherapist.R;

class MyTaskNewMissionClickListener implements View.OnClickListener {

	/** Outer reference */
	final MyTaskActivity outerActivity;

	/** @param activity outer reference */
	MyTaskNewMissionClickListener(MyTaskActivity activity) {
		this.outerActivity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent infoIntent = new Intent(outerActivity.context, MyNewMissionInfoActivity.class);
		outerActivity.startActivity(infoIntent);
		outerActivity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}
}
