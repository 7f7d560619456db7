/*
 * Runnable that finishes the held MixingActivity whenever it is run.
 */
package com.garberia.hypnotherapist.mix;

class FinishRunnable implements Runnable {
	final MixingActivity activity;
	FinishRunnable(MixingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finish();
	}

}
