/*
 * Closes the technology screen from the title bar's back button, using the left-to-right animation
 * pair that the other screens also use when going back.
 */
package com.garberia.hypnotherapist.more;

import android.view.View;

import com.garberia.hypnotherapist.R;

class MoreTechnologyCloseListener implements View.OnClickListener {
	final MoreTechnologyActivity activity;

	/**
	 *创建一个实例并传递数值进行初始化
	 *
	 */
	MoreTechnologyCloseListener(MoreTechnologyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.in_lefttoright,
				R.anim.out_lefttoright);
	}
}
