/*
 * Handles the step-three action button, whose current text tells which state the page is in.
 */
package com.garberia.hypnotherapist.monitoring.pillowtest;

import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.monitoring.MonitorMainActivity_new;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;

class PillowTestStepThreeActionListener implements View.OnClickListener {

	PillowTestStepThreeActivity activity;

	PillowTestStepThreeActionListener(PillowTestStepThreeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String btnString = activity.finishBtn.getText().toString();
		// btn_grade is set by showPassedState and closes the test; btn_retry is set by
		// showRetryState and restarts it. Any other text does nothing.
		if (btnString.equals(activity.getString(R.string.btn_grade))) {
			// 关闭前面的界面
            ActivityStack.getInstance().popUntil(MonitorMainActivity_new.class);
			activity.finish();
		} else if (btnString.equals(activity.getString(R.string.btn_retry))) {
			// reset the test 
			activity.resetTest();
		}
	}

}
