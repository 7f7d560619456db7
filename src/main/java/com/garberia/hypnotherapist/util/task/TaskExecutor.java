/*
 * Two ways to run a Runnable: on one static cached thread pool shared by all callers, or on a new
 * thread that is started and returned.
 */
package com.garberia.hypnotherapist.util.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
	private static final ExecutorService POOL = Executors.newCachedThreadPool();

	/**
	 * Runs the task on the shared pool.
	 */
	public static void execute(Runnable task) {
		POOL.execute(task);
	}

	public static Thread startThread(Runnable task) {
		Thread thread = new Thread(task);
		synchronized (thread) {
			thread.start();
			return thread;
		}

	}

	
}
