/*
 * Click handler that finishes the sleep disorders result screen and swaps the default exit
 * animation for the left-to-right pair.
 */
package com.garberia.hypnotherapist.testing;

import android.view.View;

import com.garberia.hypnotherapist.R;

class SleepDisordersTestResultExitListener implements View.OnClickListener {

	final SleepDisordersTestResultActivity activity;

	SleepDisordersTestResultExitListener(SleepDisordersTestResultActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.in_lefttoright,
				R.anim.out_lefttoright);
	}

}
