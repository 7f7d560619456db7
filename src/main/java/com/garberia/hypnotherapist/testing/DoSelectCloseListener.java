/*
 * Click handler that finishes the question screen it holds, with the default transition.
 */
package com.garberia.hypnotherapist.testing;

import android.view.View;

class DoSelectCloseListener implements View.OnClickListener {

	final DoSelectActivity activity;

	DoSelectCloseListener(DoSelectActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
