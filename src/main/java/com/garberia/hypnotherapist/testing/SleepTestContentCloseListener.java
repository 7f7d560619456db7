/*
 * Click handler that finishes the sleep test content screen with the default transition.
 */
package com.garberia.hypnotherapist.testing;

import android.view.View;

class SleepTestContentCloseListener implements View.OnClickListener {

	final SleepTestContentActivity activity;

	SleepTestContentCloseListener(SleepTestContentActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
