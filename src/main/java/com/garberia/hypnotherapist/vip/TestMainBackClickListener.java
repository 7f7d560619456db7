package com.garberia.hypnotherapist.vip;

import android.view.View;

/**
 * Closes the test screen when back is tapped.
 */
class TestMainBackClickListener implements View.OnClickListener {

	/** Outer reference */
	final TestMainActivity outerActivity;

	/** @param activity outer reference */
	TestMainBackClickListener(TestMainActivity activity) {
		this.outerActivity = activity;
	}

	@Override
	public void onClick(View v) {
		outerActivity.finish();
	}
}
