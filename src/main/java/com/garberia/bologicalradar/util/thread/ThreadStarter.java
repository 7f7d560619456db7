/*
 * Wraps the runnable in a new thread, starts it and returns the running thread.
 */
package com.garberia.bologicalradar.util.thread;

public class ThreadStarter {

	public static Thread start(Runnable runnable) {
		Thread thread = new Thread(runnable);
		thread.start();

		return thread;
	}
}
