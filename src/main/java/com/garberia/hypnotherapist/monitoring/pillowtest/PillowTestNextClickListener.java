/*
 * Moves the pillow test from step two to step three on click, but only when the static flag
 * AppConstants.IS_CHANGED is set. Otherwise it shows the step-two instructions as a toast and the
 * user stays on the current screen.
 */
package com.garberia.hypnotherapist.monitoring.pillowtest;

import android.content.Intent;
import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

class PillowTestNextClickListener implements View.OnClickListener {
	final PillowTestStepTwoActivity activity;

	/**
	 *创建一个实例
	 *
	 */
	PillowTestNextClickListener(PillowTestStepTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (AppConstants.IS_CHANGED) {
			Intent intent = new Intent();
			intent.setClass(activity.context, PillowTestStepThreeActivity.class);
			activity.startActivity(intent);
			// The right-to-left pair is used when moving forward; close listeners use the
			// left-to-right pair to go back.
			activity.overridePendingTransition(R.anim.in_righttoleft,
					R.anim.out_righttoleft);
		} else {
			ToastUtil.showResource(activity.context,R.string.headpadtest_steptwo_content);
		}
	}

}
