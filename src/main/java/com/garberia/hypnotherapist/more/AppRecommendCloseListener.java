/*
 * Closes the recommendation screen from the title bar's back button, with the left-to-right
 * animation pair used for going back.
 */
package com.garberia.hypnotherapist.more;

import android.view.View;

import com.garberia.hypnotherapist.R;

class AppRecommendCloseListener implements View.OnClickListener {
	final AppRecommendActivity activity;

	/**
	 *创建一个实例
	 *
	 */
	AppRecommendCloseListener(AppRecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.in_lefttoright,
				R.anim.out_lefttoright);
	}
}
