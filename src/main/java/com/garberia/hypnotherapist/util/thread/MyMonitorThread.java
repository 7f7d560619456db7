/*
 * Runs on its own thread and logs pool size over core size, active, completed and total task
 * counts, sleeping delay seconds between lines. It stops once shutdown() clears the flag or the
 * thread is interrupted.
 */
package com.garberia.hypnotherapist.util.thread;

import android.util.Log;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * 监视WorkerPool的线程池：每隔delay秒记录一次线程数、活动数、完成数和任务数，直到shutdown()。
 */
class MyMonitorThread implements Runnable {
    private final ThreadPoolExecutor executor;
    private final int delay;
    /**
     * Volatile, so a shutdown() from another thread is seen by the loop after its current sleep.
     */
    private volatile boolean running = true;

    MyMonitorThread(ThreadPoolExecutor executor, int delay) {
        this.executor = executor;
        this.delay = delay;
    }

    void shutdown() {
        running = false;
    }

    @Override
    public void run() {
        while (running) {
            Log.d("test", "monitor::[" + executor.getPoolSize() + "/" + executor.getCorePoolSize() + "] active::"
                    + executor.getActiveCount() + " completed::" + executor.getCompletedTaskCount() + " task::"
                    + executor.getTaskCount() + " shutdown::" + executor.isShutdown());
            try {
                // The long literal makes the milliseconds long arithmetic, so a large delay does
                // not overflow int.
                Thread.sleep(delay * 1000L);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
