/*
 * Title-bar back handler for pillow step three: it sets transitionType to 2, then calls finish(),
 * which stops the tester and timer.
 */
package com.garberia.hypnotherapist.monitoring.pillowtest;

import android.view.View;

class PillowTestStepThreeBackListener implements View.OnClickListener {

	PillowTestStepThreeActivity activity;

	PillowTestStepThreeBackListener(PillowTestStepThreeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v){
		activity.transitionType = 2;
		activity.finish();

	}

}
