/*
 * Holds one static pool and a polling thread. start() builds the pool from the static sizes and
 * launches a PollingTask with a 3-second interval. release() shuts the pool down and stops the
 * polling.
 */
package com.garberia.hypnotherapist.util.task;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
	private static ThreadPoolExecutor executor = null;

	private static PollingTask pollingTask = null;

	private static int corePoolSize = 2;

	private static int maximumPoolSize = 10;

	private static long keepAliveTime = 10;

	public static void start() throws InterruptedException {
		// With 2 core threads, 6 queue slots and at most 10 threads, and no task finishing, tasks
		// 3 to 8 wait and tasks 9 to 16 add threads. A 17th task is rejected and run on the
		// caller's thread.
		ArrayBlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(6);
		ThreadFactory threadFactory = Executors.defaultThreadFactory();
		LoggingRejectionHandler handler = new LoggingRejectionHandler();

		executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize,
				keepAliveTime, TimeUnit.SECONDS, workQueue, threadFactory,
				handler);

		pollingTask = new PollingTask(executor, 3);
		new Thread(pollingTask).start();
	}


	/**
	 * These setters write static fields and take effect only at the next start().
	 */
	public void setCorePoolSize(int corePoolSize) {
		this.corePoolSize = corePoolSize;
	}

	public void setMaximumPoolSize(int maximumPoolSize) {
		this.maximumPoolSize = maximumPoolSize;
	}

	public void setKeepAliveTime(long keepAliveTime) {
		this.keepAliveTime = keepAliveTime;
	}

	/**
	 * start() must have run, and release() not since, or executor is null.
	 */
	public void execute(BaseTask task) {
		executor.execute(task);
	}

	public void release() {
		if (executor != null) {
			// shutdown() lets running and queued tasks finish but refuses new ones.
			executor.shutdown();
			executor = null;
		}

		if (pollingTask != null) {
			pollingTask.stop();
			pollingTask = null;
		}
	}
}
