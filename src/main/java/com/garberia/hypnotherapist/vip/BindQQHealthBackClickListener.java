/*
 * Back-button handler for the health binding screen that finishes the activity on click, with no
 * other state change.
 */
package com.garberia.hypnotherapist.vip;

import android.view.View;

class BindQQHealthBackClickListener implements View.OnClickListener {

	/** Outer reference */
	final BindQQHealthActivity outerActivity;

	/** @param activity outer reference */
	BindQQHealthBackClickListener(BindQQHealthActivity activity) {
		this.outerActivity = activity;
	}

	@Override
	public void onClick(View v) {
		outerActivity.finish();
	}

}
