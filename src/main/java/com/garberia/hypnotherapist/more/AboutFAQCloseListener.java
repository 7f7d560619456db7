/*
 * Closes the FAQ screen from the title bar's back button and plays the left-to-right animation,
 * the reverse of the one used to open screens.
 */
package com.garberia.hypnotherapist.more;

import android.view.View;

import com.garberia.hypnotherapist.R;

class AboutFAQCloseListener implements View.OnClickListener {
	final AboutFAQActivity activity;

	/**
	 *创建一个实例
	 *
	 */
	AboutFAQCloseListener(AboutFAQActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.in_lefttoright, R.anim.out_lefttoright);
	}
}
