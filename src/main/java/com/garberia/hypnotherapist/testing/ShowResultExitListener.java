/*
 * Click handler that finishes the score screen and replaces the default exit animation with the
 * left-to-right pair.
 */
package com.garberia.hypnotherapist.testing;

import android.view.View;

import com.garberia.hypnotherapist.R;

class ShowResultExitListener implements View.OnClickListener {

	final ShowResultActivity activity;

	ShowResultExitListener(ShowResultActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.in_lefttoright,
				R.anim.out_lefttoright);
	}

}
