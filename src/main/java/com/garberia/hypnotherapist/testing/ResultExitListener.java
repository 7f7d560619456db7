package com.garberia.hypnotherapist.testing;

import android.view.View;

import com.garberia.hypnotherapist.R;

/**
 * Back action for the result screen, leaving with a left-to-right slide.
 */
class ResultExitListener implements View.OnClickListener {

	final ResultActivity activity;

	ResultExitListener(ResultActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.in_lefttoright,
				R.anim.out_lefttoright);
	}

}
