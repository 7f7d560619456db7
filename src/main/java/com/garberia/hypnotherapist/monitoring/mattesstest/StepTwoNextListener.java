/*
 * Handles step two's redo button: it opens step three with a right-to-left slide when
 * AppConstants.IS_CHANGED is true, and otherwise shows the headpadtest_steptwo_content string as a
 * toast.
 */
package com.garberia.hypnotherapist.monitoring.mattesstest;

import android.content.Intent;
import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

class StepTwoNextListener implements View.OnClickListener {

	final MattessTestStepTwoActivity activity;

	StepTwoNextListener(MattessTestStepTwoActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// The flag is read on every click, so the same button can first show the toast and later
		// advance once the flag changes.
		if (AppConstants.IS_CHANGED) {
			Intent intent = new Intent();
			intent.setClass(activity.context, MattessTestStepThreeActivity.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.in_righttoleft,
					R.anim.out_righttoleft);
		} else {
			ToastUtil.showResource(activity.context,
					R.string.headpadtest_steptwo_content);
		}
	}

}
