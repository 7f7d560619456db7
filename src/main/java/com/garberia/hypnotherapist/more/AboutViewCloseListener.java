/*
 * Closes the about screen from the title bar's back button, using left-to-right animations that
 * mirror the right-to-left ones used when screens open.
 */
package com.garberia.hypnotherapist.more;

import android.view.View;

import com.garberia.hypnotherapist.R;

class AboutViewCloseListener implements View.OnClickListener {
	final AboutViewActivity activity;

	/**
	 *创建一个实例
	 *
	 */
	AboutViewCloseListener(AboutViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.in_lefttoright,
				R.anim.out_lefttoright);
	}
}
