/*
 * Creates threads named "AsyncTask #1", "AsyncTask #2" and so on; the atomic counter keeps numbers
 * distinct under concurrent calls.
 */
package com.garberia.hypnotherapist.util.asynctask;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class NamedThreadFactory implements ThreadFactory {
	private final AtomicInteger threadNumber = new AtomicInteger(1);

	@Override
	public Thread newThread(Runnable r) {
		return new Thread(r, "AsyncTask #" + threadNumber.getAndIncrement());
	}
}
