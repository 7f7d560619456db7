/*
 * Closes the forum screen on a click, after first setting the activity's exitFlag to 2.
 */
package com.garberia.hypnotherapist.fourm;

import android.view.View;

class HuaShanCloseClickListener implements View.OnClickListener {

	final HuaShanForumActivity activity;

	HuaShanCloseClickListener(HuaShanForumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.exitFlag = 2;
		activity.finish();
	}
}
