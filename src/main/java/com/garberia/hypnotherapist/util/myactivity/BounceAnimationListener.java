package com.garberia.hypnotherapist.util.myactivity;

import android.view.animation.Animation;
import android.widget.TextView;

/**
 * Second step of the bounce made by JsonBaseActivity.createBounceAnimation: when the first scale
 * ends, the target runs the second one.
 */
class BounceAnimationListener implements Animation.AnimationListener {

	final JsonBaseActivity activity;
	private final TextView target;
	private final Animation next;

	BounceAnimationListener(JsonBaseActivity activity, TextView target, Animation next) {
		this.activity = activity;
		this.target = target;
		this.next = next;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Chaining from onAnimationEnd starts the second scale only after the first finishes.
		// Starting it earlier would replace the running one.
		target.startAnimation(next);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
