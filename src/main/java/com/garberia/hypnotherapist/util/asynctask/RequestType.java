/*
 * Runs a task once in the background and delivers progress and results on the thread that owns a
 * shared Handler. executeOnExecutor switches the task from PENDING to RUNNING and calls
 * onPreExecute on the caller. It then stores the parameters in the worker and submits the
 * FutureTask. WorkerCallable runs doInBackground and posts the result; InternalHandler then calls
 * finish. finish picks onCancelled or onPostExecute from the cancelled flag and marks the task
 * FINISHED. By default tasks pass through SerialExecutor, which feeds the shared pool one at a
 * time.
 */
package com.garberia.hypnotherapist.util.asynctask;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RequestType<Params, Progress, Result> {

	private static final String LOG_TAG = "AsyncTask";

	private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
	/**
	 * Pool sizes scale with the processor count; with 4 processors the pool keeps 5 core threads
	 * and can grow to 41.
	 */
	private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
	private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 10 + 1;
	public static ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
	public static ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
	public static ExecutorService parallelExecutor = Executors.newCachedThreadPool();
	private static final int MESSAGE_POST_RESULT = 0x1;
	private static final int MESSAGE_FINISH = 0x1;
	private static final int MESSAGE_POST_PROGRESS = 0x2;
	private static final ThreadFactory threadFactory = new NamedThreadFactory();
	/**
	 * Holds at most 128 tasks. The pool adds threads beyond the core count only once this queue is
	 * full. With every thread busy and the queue full, a further submission is rejected with
	 * RejectedExecutionException.
	 */
	private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(128);
	public static final Executor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE,
									MAXIMUM_POOL_SIZE, 1, TimeUnit.SECONDS, workQueue, threadFactory);

	public static final Executor serialExecutor = new SerialExecutor();
	/**
	 * Created during class initialisation by the no-argument Handler constructor, so it binds to
	 * the Looper of whichever thread first initialises this class.
	 */
	private static final InternalHandler internalHandler = new InternalHandler();
	private static volatile Executor defaultExecutor = serialExecutor;

	/**
	 * Touching the handler forces class initialisation, so the calling thread becomes the one that
	 * receives results.
	 */
	public static void prepare() {
		internalHandler.getLooper();
	}

	/**
	 * Applies to execute(Params...) and execute(Runnable); volatile so other threads see the change.
	 */
	public static void setDefaultExecutor(Executor exec) {
		defaultExecutor = exec;
	}

	private final WorkerBase<Params, Result> worker;
	private final FutureTask<Result> future;
	/**
	 * Goes from PENDING to RUNNING in executeOnExecutor and to FINISHED in finish, and never back,
	 * so a task runs at most once.
	 */
	private volatile Status status = Status.PENDING;
	private final AtomicBoolean cancelled = new AtomicBoolean();
	final AtomicBoolean taskInvoked = new AtomicBoolean();

	protected abstract Result doInBackground(Params... params);

	protected void onPreExecute() {
	}

	protected void onPostExecute(Result result) {
	}

	protected void onProgressUpdate(Progress... values) {
	}

	/**
	 * By default forwards to onCancelledWithoutResult, discarding the result.
	 */
	protected void onCancelled(Result result) {
		onCancelledWithoutResult();
	}

	protected void onCancelledWithoutResult() {
	}

	public RequestType() {
		worker = new WorkerCallable(this);
		future = new WorkerFuture(this, worker);
	}

	void postResultIfNotCancelled(Result result) {
		if (!taskInvoked.get()) {
			postResult(result);
		}
	}

	Result postResult(Result result) {
		Message message = internalHandler.obtainMessage(MESSAGE_POST_RESULT, new AsyncTaskResult<Result>(this,
										result));

		message.sendToTarget();
		return result;
	}

	public final Status getStatus() {
		return status;
	}

	public final boolean isCancelled() {
		return cancelled.get();
	}

	/**
	 * The flag is set before the future is cancelled, so finish routes to onCancelled even when a
	 * result is already on its way to the handler.
	 */
	public final boolean cancel(boolean mayInterruptIfRunning) {
		cancelled.set(true);
		return future.cancel(mayInterruptIfRunning);
	}

	public final Result get() throws InterruptedException, ExecutionException {
		return future.get();
	}

	public final Result get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException,
									TimeoutException {
		return future.get(timeout, unit);
	}

	public final RequestType<Params, Progress, Result> execute(Params... params) {
		return executeOnExecutor(defaultExecutor, params);
	}

	public final RequestType<Params, Progress, Result> executeOnExecutor(Executor exec, Params... params) {
		// A second call throws IllegalStateException, whether the task is still running or already
		// finished.
		if (status != Status.PENDING) {
			switch (status) {
				case RUNNING:
					throw new IllegalStateException("Cannot execute task:" + " the task is already running.");
				case FINISHED:
					throw new IllegalStateException("Cannot execute task:"
									+ " the task has already been executed "
									+ "(a task can be executed only once)");
			}
		}

		status = Status.RUNNING;

		// Runs synchronously on the caller's thread before submission, so setup completes before
		// doInBackground can start.
		onPreExecute();

		worker.params = params;
		exec.execute(future);

		return this;
	}

	/**
	 * Submits a plain Runnable to the current default executor, bypassing the task lifecycle and
	 * handler callbacks.
	 */
	public static void execute(Runnable runnable) {
		defaultExecutor.execute(runnable);
	}

	protected final void publishProgress(Progress... values) {
		// Progress published after cancel() is dropped; otherwise onProgressUpdate runs later on
		// the handler thread.
		if (!isCancelled()) {
			internalHandler.obtainMessage(MESSAGE_POST_PROGRESS, new AsyncTaskResult<Progress>(this, values))
							.sendToTarget();
		}
	}

	private void finish(Result result) {
		if (isCancelled())
			onCancelled(result);
		else
			onPostExecute(result);
		status = Status.FINISHED;
	}

	private static class InternalHandler extends Handler {

		@SuppressWarnings({
				"unchecked", "rawtypes"
		})
		@Override
		public void handleMessage(Message msg) {
			AsyncTaskResult result = (AsyncTaskResult) msg.obj;
			switch (msg.what) {
				case MESSAGE_POST_RESULT:
					// The result travels as a one-element array, so data[0] is the result itself.
					result.task.finish(result.data[0]);
					break;
				case MESSAGE_POST_PROGRESS:
					result.task.onProgressUpdate(result.data);
					break;
			}
		}
	}

	static abstract class WorkerBase<Params, Result> implements Callable<Result> {
		Params[] params;
	}

	private static class AsyncTaskResult<Data> {
		final RequestType task;
		final Data[] data;

		AsyncTaskResult(RequestType task, Data... data) {
			this.task = task;
			this.data = data;
		}
	}

	public static enum Status {
		PENDING, RUNNING, FINISHED
	}

	// Runs the queued tasks one after another on the shared pool.
	static class SerialExecutor implements Executor {
		final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
		Runnable active;

		@Override
		public synchronized void execute(final Runnable r) {
			tasks.offer(new SerialRunnable(this, r));
			if (active == null) {
				scheduleNext();
			}
		}

		protected synchronized void scheduleNext() {
			// Hands the next queued runnable to the shared pool, or leaves active null when the
			// queue is empty so the next execute restarts the chain.
			if ((active = tasks.poll()) != null) {
				threadPoolExecutor.execute(active);
			}
		}
	}
}
