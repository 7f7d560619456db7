/*
 * Opens the next test page when step one's button is clicked, choosing step three if
 * AppConstants.IS_CHANGED is true and step two otherwise.
 */
package com.garberia.hypnotherapist.monitoring.mattesstest;

import android.content.Intent;
import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.common.AppConstants;

class StepOneNextListener implements View.OnClickListener {

	final MattessTestStepOneActivity activity;

	StepOneNextListener(MattessTestStepOneActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		if (AppConstants.IS_CHANGED) {
			intent.setClass(activity.context, MattessTestStepThreeActivity.class);
		} else {
			intent.setClass(activity.context, MattessTestStepTwoActivity.class);
		}
		activity.startActivity(intent);
		// overridePendingTransition must follow startActivity directly so the right-to-left slide
		// applies to this launch.
		activity.overridePendingTransition(R.anim.in_righttoleft,
				R.anim.out_righttoleft);
	}

}
