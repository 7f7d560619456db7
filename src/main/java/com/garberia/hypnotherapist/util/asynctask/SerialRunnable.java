/*
 * Runs one task for SerialExecutor and, in a finally block, schedules the next queued task even if
 * this one throws.
 */
package com.garberia.hypnotherapist.util.asynctask;

class SerialRunnable implements Runnable {
	final RequestType.SerialExecutor serialExecutor;
	private final Runnable runnable;

	SerialRunnable(RequestType.SerialExecutor executor, Runnable runnable) {
		this.serialExecutor = executor;
		this.runnable = runnable;
	}

	@Override
	public void run() {
		try {
			runnable.run();
		} finally {
			serialExecutor.scheduleNext();
		}
	}
}
