/*
 * Future that runs a worker and, once it finishes, hands the result to its owning task through
 * postResultIfNotCancelled.
 */
package com.garberia.hypnotherapist.util.asynctask;

import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * 任务的 Future：工作结束（或被取消）时把结果交给任务
 */
class WorkerFuture extends FutureTask {
	final RequestType owner;

	WorkerFuture(RequestType owner, RequestType.WorkerBase worker) {
		super(worker);
		this.owner = owner;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void done() {
		try {
			// A cancelled worker still reports, with null, so the task's completion path runs. An
			// exception thrown by the worker is rethrown wrapped, carrying its cause.
			owner.postResultIfNotCancelled(get());
		} catch (InterruptedException e) {
			Log.w("AsyncTask", e);
		} catch (ExecutionException e) {
			throw new RuntimeException("An error occured while executing doInBackground()", e.getCause());
		} catch (CancellationException e) {
			owner.postResultIfNotCancelled(null);
		}
	}
}
