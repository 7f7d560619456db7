/*
 * Option button handler for the sleep disorders test. It records the chosen option for the current
 * question, then either advances or runs the score computation after the final question.
 */
package com.garberia.hypnotherapist.testing;

import android.view.View;

class SleepDisordersTestOptionListener implements View.OnClickListener {

	final SleepDisordersTestActivity activity;

	SleepDisordersTestOptionListener(SleepDisordersTestActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		int vid = v.getId();

		// The answer slot is currentIndex - 1 because questions are numbered from 1; the clicked
		// view's id indexes optionIds.
		activity.answers[activity.currentIndex - 1] = activity.optionIds[vid];

		if (activity.currentIndex == activity.questions.length) {
			activity.computeScore();
		} else {
			activity.showQuestion(activity.currentIndex + 1);
		}
	}
	
}
