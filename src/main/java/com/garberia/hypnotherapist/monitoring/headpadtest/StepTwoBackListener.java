/*
 * Back button for step two: sets the activity's transitionType to 2 before calling finish, so the
 * value is in place when finish runs.
 */
package com.garberia.hypnotherapist.monitoring.headpadtest;

import android.view.View;

class StepTwoBackListener implements View.OnClickListener {
    final HeadPadTestStepTwoActivity activity;
    
    StepTwoBackListener(HeadPadTestStepTwoActivity headpadtest_steptwo) {
        activity = headpadtest_steptwo;
    }

	@Override
	public void onClick(View v) {
		activity.transitionType = 2;
		activity.finish();
	}
}
