/*
 * Next-button handler for pillow step one; it starts the following step from the activity's
 * context with right-to-left animations.
 */
package com.garberia.hypnotherapist.monitoring.pillowtest;

import android.content.Intent;
import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.common.AppConstants;

class PillowTestStepOneNextListener implements View.OnClickListener{

	PillowTestStepOneActivity activity;


	PillowTestStepOneNextListener( PillowTestStepOneActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent();

		// When AppConstants.IS_CHANGED is true, step two is skipped and the test goes straight to
		// step three; otherwise step two is shown.
		if (AppConstants.IS_CHANGED) {
			intent.setClass(activity.context, PillowTestStepThreeActivity.class);}
		else {
			intent.setClass(activity.context, PillowTestStepTwoActivity.class);}

		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}


}
