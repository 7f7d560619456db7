/*
 * Click handler that finishes the baby sleep assessment screen it holds, leaving the platform's
 * default exit transition.
 */
package com.garberia.hypnotherapist.testing;

import android.view.View;

class BabySleepAssessmentCloseListener implements View.OnClickListener {

	final BabySleepAssessmentActivity activity;

	BabySleepAssessmentCloseListener(BabySleepAssessmentActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
