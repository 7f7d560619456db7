/*
 * Back-button handler for the order list screen that finishes the activity on click and changes
 * nothing else.
 */
package com.garberia.hypnotherapist.vip;

import android.view.View;

class MyOrderBackClickListener implements View.OnClickListener {

	/** Outer reference */
	final MyOrderActivity outerActivity;

	/** @param activity outer reference */
	MyOrderBackClickListener(MyOrderActivity activity) {
		this.outerActivity = activity;
	}

	@Override
	public void onClick(View v) {
		outerActivity.finish();
	}
}
