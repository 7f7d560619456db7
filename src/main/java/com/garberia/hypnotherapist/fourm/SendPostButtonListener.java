/*
 * Passes a click to the post editor's handleExit, which decides how leaving the editor proceeds.
 */
package com.garberia.hypnotherapist.fourm;

import android.view.View;

class SendPostButtonListener implements View.OnClickListener {
	final SendPostMainActivity activity;

	SendPostButtonListener(SendPostMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleExit();
	}
}
