/*
 * Deferred step posted by the delayed-finish listener: it finishes the activation screen, starts
 * the task screen, and sets a right-to-left slide for the switch.
 */
package com.garberia.hypnotherapist.vip;

import android.content.Intent;

import com.garberia.hypnotherapist.R;

class FinishAndOpenTaskRunnable implements Runnable {

	/** Outer reference */
	final ActivationDelayedFinishListener owner;

	/** @param listener outer reference */
	FinishAndOpenTaskRunnable(ActivationDelayedFinishListener listener) {
		this.owner = listener;
	}

	@Override
	public void run() {
		owner.outerActivity.finish();
		Intent intent = new Intent(owner.outerActivity.activity, MyTaskActivity.class);
		owner.outerActivity.startActivity(intent);
		// overridePendingTransition has to follow startActivity to apply to this switch.
		owner.outerActivity.activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}

}
