package com.garberia.hypnotherapist.community.adapter;

import android.view.animation.Animation;
import android.widget.TextView;

/**
 * First stage of the praise pop in CommentAdapter: when it ends, the praise view runs the second
 * stage.
 */
class PraiseAnimationListener implements Animation.AnimationListener {

	final CommentAdapter adapter;
	private final TextView praiseView;
	private final Animation next;

	PraiseAnimationListener(CommentAdapter adapter, TextView praiseView, Animation next) {
		this.adapter = adapter;
		this.praiseView = praiseView;
		this.next = next;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The second stage starts only after the first ends, so the two run one after the other on
		// the same view.
		praiseView.startAnimation(next);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
