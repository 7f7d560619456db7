/*
 * Back button for step three: sets the activity's transitionType to 2 before calling finish, so
 * the value is in place when finish runs.
 */
package com.garberia.hypnotherapist.monitoring.headpadtest;

import android.view.View;

class StepThreeBackListener implements View.OnClickListener {
    final HeadPadTestStepThreeActivity activity;

    StepThreeBackListener(HeadPadTestStepThreeActivity headpadtest_stepthree) {
        activity = headpadtest_stepthree;
    }

	@Override
	public void onClick(View v) {
		activity.transitionType = 2;
		activity.finish();
	}
}
