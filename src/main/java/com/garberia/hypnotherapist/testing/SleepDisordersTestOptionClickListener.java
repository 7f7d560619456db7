/*
 * Option button handler for the sleep disorders test. It stores the mapped option for the current
 * question and then shows the next question, or runs scoring after the last one.
 */
package com.garberia.hypnotherapist.testing;

import android.view.View;

class SleepDisordersTestOptionClickListener implements View.OnClickListener {

	final SleepDisordersTestActivity activity;

	SleepDisordersTestOptionClickListener(SleepDisordersTestActivity act) {
		activity = act;
	}



	@Override
	public void onClick(View v) {
		int vid = v.getId();

		// currentIndex starts at 1, so answer slot currentIndex - 1 is filled. The view id is used
		// directly as an index into optionIds.
		activity.answers[activity.currentIndex - 1] = activity.optionIds[vid];

		// When the current number equals the question count, the test is scored instead of
		// advancing.
		if (activity.currentIndex == activity.questions.length) {
			activity.computeScore();
		} else {
			activity.showQuestion(activity.currentIndex + 1);
		}
	}
	
}
