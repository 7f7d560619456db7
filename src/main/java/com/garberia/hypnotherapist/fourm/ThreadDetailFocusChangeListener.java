/*
 * Hides the comment input when the watched view loses focus; gaining focus does nothing.
 */
package com.garberia.hypnotherapist.fourm;

import android.view.View;

class ThreadDetailFocusChangeListener implements View.OnFocusChangeListener {
	final ForumThreadDetailActivity activity;

	ThreadDetailFocusChangeListener(ForumThreadDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus)
			return;
		activity.hideCommentInput();
	}
}
