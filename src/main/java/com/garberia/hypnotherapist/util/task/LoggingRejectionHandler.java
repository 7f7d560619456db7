package com.garberia.hypnotherapist.util.task;

import android.util.Log;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public class LoggingRejectionHandler implements RejectedExecutionHandler {
	// Logs the rejection and runs the task on the calling thread instead.
	@Override
	public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {

		Log.d("test", runnable.toString() + "任务队列已满：： 被拒绝加入队列：：");

		// Runs on the submitting thread and blocks it until done. This also happens after
		// shutdown(), so rejected tasks still run.
		runnable.run();


	}

}
