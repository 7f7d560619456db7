/*
 * Turns messages from SnoreTester and TimeoutTimer into calls on HeadPadTestStepThreeActivity.
 * Message 1 passes arg1 to handleSignResult, 2 shows the error screen, and 3 may send the user
 * back to step two.
 */
package com.garberia.hypnotherapist.monitoring.headpadtest;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.monitoring.MonitorMainActivity_new;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;

class StepThreeHandler extends Handler {
    final HeadPadTestStepThreeActivity activity;
    
    StepThreeHandler(HeadPadTestStepThreeActivity headpadtest_stepthree) {
        activity = headpadtest_stepthree;
    }
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.handleSignResult(msg.arg1);
			break;
			
		case 2:
			activity.showError();
			break;
			
		case 3:
			// When IS_CHANGED is true, message 3 is ignored. Otherwise step two opens, the stack
			// is popped down to MonitorMainActivity_new, and this activity finishes.
			if (!AppConstants.IS_CHANGED) {
				Intent intent = new Intent();
		        intent.setClass(activity.context, HeadPadTestStepTwoActivity.class);
		        activity.startActivity(intent);
		        activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
		        ActivityStack.getInstance().popUntil(MonitorMainActivity_new.class);
		    	activity.finish();
			}
			break;

		default:
			break;
		}
	}
}
