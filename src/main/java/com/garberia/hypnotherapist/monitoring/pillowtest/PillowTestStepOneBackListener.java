/*
 * Title-bar back handler for pillow step one: it sets transitionType to 2, then finishes the
 * activity.
 */
package com.garberia.hypnotherapist.monitoring.pillowtest;

import android.view.View;

class PillowTestStepOneBackListener implements View.OnClickListener {

	PillowTestStepOneActivity activity;

	PillowTestStepOneBackListener(PillowTestStepOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.transitionType = 2;
		activity.finish();

	}

}
