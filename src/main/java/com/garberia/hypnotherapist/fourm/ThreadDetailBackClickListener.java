/*
 * Back button for the thread detail screen; it closes the screen through finishWithResult with
 * result code 1.
 */
package com.garberia.hypnotherapist.fourm;

import android.view.View;

class ThreadDetailBackClickListener implements View.OnClickListener {
	final ForumThreadDetailActivity activity;

	ThreadDetailBackClickListener(ForumThreadDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finishWithResult(1);
	}
}
