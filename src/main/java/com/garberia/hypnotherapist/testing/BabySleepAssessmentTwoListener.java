/*
 * Click handler that has the held assessment screen start the test keyed
 * "baby_sleep_assessment_2".
 */
package com.garberia.hypnotherapist.testing;

import android.view.View;

class BabySleepAssessmentTwoListener implements View.OnClickListener {

	final BabySleepAssessmentActivity activity;

	BabySleepAssessmentTwoListener(BabySleepAssessmentActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.startTest("baby_sleep_assessment_2");
	}

}
