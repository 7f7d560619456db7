/*
 * Back button for step one: sets the activity's transitionType to 2 before calling finish, so the
 * value is in place when finish runs.
 */
package com.garberia.hypnotherapist.monitoring.headpadtest;

import android.view.View;

class StepOneBackListener implements View.OnClickListener {
    final HeadPadTestStepOneActivity activity;

    StepOneBackListener(HeadPadTestStepOneActivity headpadtest_stepone) {
        activity = headpadtest_stepone;
    }

	@Override
	public void onClick(View v) {
		activity.transitionType = 2;
		activity.finish();
	}
}
