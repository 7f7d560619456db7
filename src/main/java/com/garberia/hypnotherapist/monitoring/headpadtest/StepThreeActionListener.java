/*
 * Handles step three's action button by reading its label rather than any stored state. The grade
 * label closes the test back to MonitorMainActivity_new, and the retry label restarts the check.
 */
package com.garberia.hypnotherapist.monitoring.headpadtest;

import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.monitoring.MonitorMainActivity_new;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;

class StepThreeActionListener implements View.OnClickListener {
    final HeadPadTestStepThreeActivity activity;

    StepThreeActionListener(HeadPadTestStepThreeActivity headpadtest_stepthree) {
        activity = headpadtest_stepthree;
    }

	@Override
	public void onClick(View v) {
		// Any other label, such as the initial one while the button is hidden, does nothing.
		String action = activity.actionButton.getText().toString();
		if (action.equals(activity.getString(R.string.btn_grade))) {
			ActivityStack.getInstance().popUntil(MonitorMainActivity_new.class);
			activity.finish();
		} else if (action.equals(activity.getString(R.string.btn_retry))) {
			activity.resetTest();
		}
	}
}
