/*
 * Close handler for the score screen: it finishes that screen and also the question screen,
 * reached through DoSelectActivity's static activity field.
 */
package com.garberia.hypnotherapist.testing;

import android.view.View;

class ShowResultCloseListener implements View.OnClickListener {

	final ShowResultActivity activity;

	ShowResultCloseListener(ShowResultActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		DoSelectActivity.activity.finish();
	}

}
