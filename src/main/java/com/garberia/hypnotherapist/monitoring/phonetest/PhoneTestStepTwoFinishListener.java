/*
 * Finish-button handler shown after a passed phone test: it asks ActivityStack to pop until
 * MonitorMainActivity_new, then finishes step two, whose finish() releases the audio and sensor.
 */
package com.garberia.hypnotherapist.monitoring.phonetest;

import android.view.View;

import com.garberia.hypnotherapist.monitoring.MonitorMainActivity_new;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;

class PhoneTestStepTwoFinishListener implements View.OnClickListener {

	PhoneTestStepTwo activity;

	PhoneTestStepTwoFinishListener(PhoneTestStepTwo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        //关闭前面的界面
        ActivityStack.getInstance().popUntil(MonitorMainActivity_new.class);
		activity.finish();
	}

}
