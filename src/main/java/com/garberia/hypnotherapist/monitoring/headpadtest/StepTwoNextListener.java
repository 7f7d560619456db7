/*
 * Handles step two's redo button. When AppConstants.IS_CHANGED is set, it opens step three with a
 * slide animation and leaves step two on the stack.
 */
package com.garberia.hypnotherapist.monitoring.headpadtest;

import android.content.Intent;
import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

class StepTwoNextListener implements View.OnClickListener {
    final HeadPadTestStepTwoActivity activity;
    
    StepTwoNextListener(HeadPadTestStepTwoActivity headpadtest_steptwo) {
        activity = headpadtest_steptwo;
    }

	@Override
	public void onClick(View v) {
		if (AppConstants.IS_CHANGED) {
			Intent intent = new Intent();
			intent.setClass(activity.context, HeadPadTestStepThreeActivity.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
		} else {
			// Without the flag the user stays on step two and sees its content text again as a
			// toast.
			ToastUtil.showResource(activity.context, R.string.headpadtest_steptwo_content);
		}
	}
}
