/*
 * Deferred task that finishes the activity held by the given cancel listener when it is run.
 */
package com.garberia.hypnotherapist.vip;

class FinishActivityRunnable implements Runnable {

	/** Outer reference */
	final ActivationCancelListener2 owner;

	/** @param finisher outer reference */
	FinishActivityRunnable(ActivationCancelListener2 finisher) {
		this.owner = finisher;
	}

	@Override
	public void run() {
		owner.activity.finish();
	}
}
