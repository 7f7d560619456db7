/*
 * Back button handler for the sleep disorders test. Question numbers start at 1, so it steps back
 * one question, or leaves the screen once the number reaches 0.
 */
package com.garberia.hypnotherapist.testing;

import android.view.View;

import com.garberia.hypnotherapist.R;

class SleepDisordersTestBackListener implements View.OnClickListener {

	final SleepDisordersTestActivity activity;

	SleepDisordersTestBackListener(SleepDisordersTestActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		// Decrements first: from 2 it shows question 1, and from 1 it reaches 0 and the screen
		// closes with the left-to-right animation.
		activity.currentIndex--;
		if (activity.currentIndex > 0) {
			activity.showQuestion(activity.currentIndex);
		}
		if (activity.currentIndex == 0) {
			activity.finish();
			activity.overridePendingTransition(R.anim.in_lefttoright,
					R.anim.out_lefttoright); // 退出动画
		}
	}
	
}
