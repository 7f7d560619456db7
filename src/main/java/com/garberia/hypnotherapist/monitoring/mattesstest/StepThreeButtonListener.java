/*
 * Decides what step three's bottom button does from its current text, which the activity sets to
 * btn_grade on success or btn_retry on error.
 */
package com.garberia.hypnotherapist.monitoring.mattesstest;

import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.monitoring.MonitorMainActivity_new;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;

class StepThreeButtonListener implements View.OnClickListener {

	final MattessTestStepThreeActivity activity;

	StepThreeButtonListener(MattessTestStepThreeActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		String buttonText = activity.nextButton.getText().toString();
		// btn_grade pops ActivityStack down to MonitorMainActivity_new and finishes; btn_retry
		// restarts the test; any other text makes the click do nothing.
		if (buttonText.equals(activity.getString(R.string.btn_grade))) {
			ActivityStack.getInstance().popUntil(MonitorMainActivity_new.class);
			activity.finish();
		} else if (buttonText.equals(activity.getString(R.string.btn_retry))) {
			activity.restartTest();
		}
	}

}
