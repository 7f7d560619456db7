package com.garberia.hypnotherapist.testing;

import android.view.View;

import com.garberia.hypnotherapist.util.myactivity.ActivityStack;

/**
 * Close on the test result also finishes the test screens kept on ActivityStack.
 */
class SleepDisordersTestResultCloseListener implements View.OnClickListener {

	final SleepDisordersTestResultActivity activity;

	SleepDisordersTestResultCloseListener(SleepDisordersTestResultActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		ActivityStack.getInstance().popUntil((Class) null);
	}

}
