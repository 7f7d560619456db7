/*
 * Back button handler for the question screen: it steps back one question, or leaves the screen
 * when already at the first question.
 */
package com.garberia.hypnotherapist.testing;

import android.view.View;

import com.garberia.hypnotherapist.R;

class DoSelectBackListener implements View.OnClickListener {

	final DoSelectActivity activity;

	DoSelectBackListener(DoSelectActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {

		// Index 0 is the first question, so the screen closes from there; otherwise the index,
		// step indicator and shown question all move back together.
		if (activity.currentIndex > 0) {
			activity.currentIndex--;
			activity.step.setCurrentIndex(activity.currentIndex);
			activity.showQuestion(activity.currentIndex);
		} else {
			activity.finish();
			activity.overridePendingTransition(R.anim.in_lefttoright,
					R.anim.out_lefttoright);
		}
	}
	
}
