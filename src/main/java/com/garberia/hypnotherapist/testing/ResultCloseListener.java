package com.garberia.hypnotherapist.testing;

import android.view.View;

import com.garberia.hypnotherapist.util.myactivity.ActivityStack;

/**
 * Close on the result screen also finishes the test screens kept on ActivityStack.
 */
class ResultCloseListener implements View.OnClickListener {

	final ResultActivity activity;

	ResultCloseListener(ResultActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		ActivityStack.getInstance().popUntil((Class) null);
	}
	
}
