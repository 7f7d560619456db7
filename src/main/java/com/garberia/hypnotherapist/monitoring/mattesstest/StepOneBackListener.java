/*
 * Finishes step one when the title-bar back button is pressed, first setting transitionType to 2
 * so finish runs with that value in place.
 */
package com.garberia.hypnotherapist.monitoring.mattesstest;

import android.view.View;

class StepOneBackListener implements View.OnClickListener {

	final MattessTestStepOneActivity activity;

	StepOneBackListener(MattessTestStepOneActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		activity.transitionType = 2;
		activity.finish();
	}

}
