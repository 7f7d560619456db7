/*
 * Wraps a Runnable in a new Thread, starts it immediately and returns the thread that is already
 * running.
 */
package com.garberia.hypnotherapist.util.thread;

/**
 * 
 *开子线程
 */
public class MyThread {

	
	
	/**
	 * @param queueRun
	 * @return 已启动的线程
	 */
	public static Thread startNewThread(Runnable queueRun) {
		Thread thread=new Thread(queueRun);	
		synchronized (thread) {
			thread.start();
			return thread;
		}
		
		
	}

	
	
	
}
