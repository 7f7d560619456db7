/*
 * Click handler that finishes the baby sleep assessment screen and swaps the default exit
 * animation for the left-to-right pair.
 */
package com.garberia.hypnotherapist.testing;

import android.view.View;

import com.garberia.hypnotherapist.R;

class BabySleepAssessmentExitListener implements View.OnClickListener {

	final BabySleepAssessmentActivity activity;

	BabySleepAssessmentExitListener(BabySleepAssessmentActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		// Called right after finish so that this pair, not the default, animates the closing
		// screen.
		activity.overridePendingTransition(R.anim.in_lefttoright,
				R.anim.out_lefttoright);
	}

}
