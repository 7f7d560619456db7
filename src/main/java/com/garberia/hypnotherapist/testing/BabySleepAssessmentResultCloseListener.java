package com.garberia.hypnotherapist.testing;

import android.view.View;

import com.garberia.hypnotherapist.util.myactivity.ActivityStack;

/**
 * Close on the result screen also finishes the test screens kept on ActivityStack.
 */
class BabySleepAssessmentResultCloseListener implements View.OnClickListener {

	final BabySleepAssessmentResultActivity activity;

	BabySleepAssessmentResultCloseListener(BabySleepAssessmentResultActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		// Called twice, with a null class, once per extra screen to close.
		ActivityStack.getInstance().popUntil((Class) null);
		ActivityStack.getInstance().popUntil((Class) null);
	}
	
}
