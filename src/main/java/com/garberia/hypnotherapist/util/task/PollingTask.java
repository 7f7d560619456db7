/*
 * Runnable that loops until stop() clears its running flag, sleeping intervalSeconds between
 * checks.
 */
package com.garberia.hypnotherapist.util.task;

import java.util.concurrent.ThreadPoolExecutor;

public class PollingTask implements Runnable
{
	private ThreadPoolExecutor executor;
	private boolean running = true;
	private int intervalSeconds;

	public PollingTask(ThreadPoolExecutor executor, int pollIntervalSeconds)
	{
		this.executor = executor;
		this.intervalSeconds = pollIntervalSeconds;
	}

	public void stop()
	{
		// The loop sees this only after its current sleep ends, so stopping can take up to one
		// interval.
		running = false;
	}

	// Only sleeps in intervals until stop() is called.
	@Override
	public void run()
	{
		while (running)
		{
			try
			{
				// Converts seconds with int arithmetic, e.g. 3 gives 3000 ms; an interrupt is
				// printed and the loop continues.
				Thread.sleep(intervalSeconds * 1000);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
	}
}
