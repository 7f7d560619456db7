package com.garberia.hypnotherapist.util.task;

public class TaskExecutor {
	

	/**
	 * Starts the task on a new thread outside any pool and returns it already started.
	 */
	public static Thread startThread(Runnable task) {
		Thread thread = new Thread(task);
		synchronized (thread) {
			thread.start();
			return thread;
		}

	}

	
}
