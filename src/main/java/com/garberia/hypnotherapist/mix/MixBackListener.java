/*
 * Back button handler that resets the shared static selectedIndex to 0, finishes the mixing screen
 * and plays a left-to-right slide.
 */
package com.garberia.hypnotherapist.mix;

import android.view.View;

import com.garberia.hypnotherapist.R;

class MixBackListener implements View.OnClickListener {
	final MixingActivity activity;
	MixBackListener(MixingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {// 返回
		MixingActivity.selectedIndex = 0;
		activity.finish();
		// overridePendingTransition has to follow finish() directly so that it replaces the
		// default exit animation.
		activity.overridePendingTransition(R.anim.in_lefttoright,R.anim.out_lefttoright);
	}

}
