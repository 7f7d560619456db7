/*
 * Handles step one's next button by choosing the next screen from AppConstants.IS_CHANGED: step
 * three when it is true, step two when it is false.
 */
package com.garberia.hypnotherapist.monitoring.headpadtest;

import android.content.Intent;
import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.common.AppConstants;

class StepOneNextListener implements View.OnClickListener {
    final HeadPadTestStepOneActivity activity;

    StepOneNextListener(HeadPadTestStepOneActivity headpadtest_stepone) {
        activity = headpadtest_stepone;
    }

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		if (AppConstants.IS_CHANGED) {
			intent.setClass(activity.context, HeadPadTestStepThreeActivity.class);
        	activity.startActivity(intent);
		} else {
			intent.setClass(activity.context, HeadPadTestStepTwoActivity.class);
        	activity.startActivity(intent);
		}
		// The slide animation runs after either startActivity call, so it applies to both
		// branches; step one is not finished and stays beneath the new screen.
		activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}
}
