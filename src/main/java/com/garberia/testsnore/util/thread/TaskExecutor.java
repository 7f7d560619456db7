/*
 * Starts a runnable on a new plain thread and hands the thread back.
 */
package com.garberia.testsnore.util.thread;

public class TaskExecutor {
	
	public static Thread startThread(final Runnable runnable) {
		Thread thread = new Thread(runnable);
		thread.start();
		
		return thread;
	}	

}
