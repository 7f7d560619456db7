/*
 * Background callable for a RequestType: marks it invoked, lowers the thread to background
 * priority, runs doInBackground with the stored params, and posts the result.
 */
package com.garberia.hypnotherapist.util.asynctask;

class WorkerCallable extends RequestType.WorkerBase {
	final RequestType owner;

	WorkerCallable(RequestType owner) {
		this.owner = owner;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object call() throws Exception {
		owner.taskInvoked.set(true);

		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		return owner.postResult(owner.doInBackground(params));
	}
}
