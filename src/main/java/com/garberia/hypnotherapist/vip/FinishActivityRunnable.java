package com.garberia.hypnotherapist.vip;

/**
 * Posted to finish the activity held by the DelayedFinisher when it runs.
 */
class FinishActivityRunnable implements Runnable {

	/** Outer reference */
	final DelayedFinisher owner;

	/** @param finisher outer reference */
	FinishActivityRunnable(DelayedFinisher finisher) {
		this.owner = finisher;
	}

	@Override
	public void run() {
		owner.outerActivity.finish();
	}
}
