/*
 * Turns messages posted to step three into calls on that activity. What 1 carries the stage in
 * arg1, and what 2 means error or timeout. What 3 is acted on only when AppConstants.IS_CHANGED is
 * false, and other what values are ignored.
 */
package com.garberia.hypnotherapist.monitoring.mattesstest;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.monitoring.MonitorMainActivity_new;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;

class StepThreeHandler extends Handler {

	final MattessTestStepThreeActivity activity;

	StepThreeHandler(MattessTestStepThreeActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// 信号阶段
			int stage = msg.arg1;
			activity.handleStage(stage);
			break;
		case 2:
			// Show error state
			activity.showErrorState();
			break;
		case 3:
			// With IS_CHANGED false, step two is opened, ActivityStack is popped down to
			// MonitorMainActivity_new and step three finishes; with it true, the message is
			// ignored.
			if (!AppConstants.IS_CHANGED) {
				Intent intent = new Intent();
				intent.setClass(activity.context,
						MattessTestStepTwoActivity.class);
				activity.startActivity(intent);
				activity.overridePendingTransition(
						R.anim.in_righttoleft,
						R.anim.out_righttoleft);
				ActivityStack.getInstance().popUntil(MonitorMainActivity_new.class);
				activity.finish();
			}
			break;
		}

	}

}
