/*
 * Close-button handler for the task screen that sets transitionType to 2 before finishing, so the
 * value is already set when the activity finishes.
 */
package com.garberia.hypnotherapist.vip;

import android.view.View;

class MyTaskCloseClickListener implements View.OnClickListener {

	/** Outer reference */
	final MyTaskActivity outerActivity;

	/** @param activity outer reference */
	MyTaskCloseClickListener(MyTaskActivity activity) {
		this.outerActivity = activity;
	}

	@Override
	public void onClick(View v) {
		outerActivity.transitionType = 2;
		outerActivity.finish();
	}
}
