/*
 * Once the entry animation ends, the fragment's monitorImage is started; the start and repeat
 * callbacks do nothing.
 */
package com.garberia.hypnotherapist.mix2;

import android.os.Build;
import android.view.animation.Animation;

/**
 * Starts the monitor bubble moving once its entry animation has finished.
 */
class BubbleAnimationListener implements Animation.AnimationListener {
	final MainFragment fragment;

	BubbleAnimationListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Below Ice Cream Sandwich (API 14) nothing is started.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			fragment.monitorImage.start();
		}
	}
}
