/*
 * Click handler that finishes the sleep disorders test screen, keeping the default transition.
 */
package com.garberia.hypnotherapist.testing;

import android.view.View;

class SleepDisordersTestCloseListener implements View.OnClickListener {

	final SleepDisordersTestActivity activity;

	SleepDisordersTestCloseListener(SleepDisordersTestActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
