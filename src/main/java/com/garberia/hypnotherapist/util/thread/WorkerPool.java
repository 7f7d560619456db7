/*
 * Builds one process-wide ThreadPoolExecutor and a monitor thread that watches it, both kept in
 * static fields. Jobs are handed to that shared executor through SubmitJob. Shutdown closes both
 * and clears them. Establish must run before SubmitJob, and again after any Shutdown, because
 * SubmitJob uses the static executor directly.
 */
package com.garberia.hypnotherapist.util.thread;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class WorkerPool {
    private static ThreadPoolExecutor executorPool = null;
    private static MyMonitorThread monitor = null;
    private static int corePoolSize = 2;
    private static int maximumPoolSize = 10;
    private static long keepAliveTime = 10;
    
    /**
     * 自定义线程池Establish
     * @throws InterruptedException
     */
    public static void Establish() throws InterruptedException {
	

        RejectedExecutionHandlerImpl rejectionHandler = new RejectedExecutionHandlerImpl();  
        ThreadFactory threadFactory = Executors.defaultThreadFactory(); 
        // With 2 core threads, a queue of 6 and a maximum of 10, the first 2 tasks start threads
        // and the next 6 wait in the queue. Later tasks add threads up to 10, and any task beyond
        // that goes to the rejection handler, which runs it on the caller's thread.
        executorPool = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(6), threadFactory, rejectionHandler); 
	
	/*
         * 建立并启动一个监视器来监视ThreadPoolExecutor
	 */
	monitor = new MyMonitorThread(executorPool, 3);
	Thread monitorThread = new Thread(monitor);
	monitorThread.start();
    }
/*
 * corePoolSize设置工作线程的数量
 * 
 * */
	public void setCorePoolSize(int corePoolSize) {  
		// The pool sizes are static and are read only inside Establish. A change here affects
		// every instance and takes effect only at the next Establish.
		this.corePoolSize =corePoolSize;  
	}  
	/*
	 * 设置最大线程池
	 * */
	   public void setMaximumPoolSize(int maximumPoolSize) {  
		   this.maximumPoolSize =maximumPoolSize;  
	    }  
	   
	   public void setKeepAliveTime(long keepAliveTime) {  
		    this.keepAliveTime = keepAliveTime;  
		    }  
	   
	    public void SubmitJob(WorkerThread job) {
		executorPool.execute(job);
	    }

	    public void Shutdown() {

		if (executorPool != null) {
		    // shutdown still runs tasks already queued but refuses new ones, so the field is
		    // cleared to make a new Establish necessary.
		    executorPool.shutdown();
		    executorPool = null;
		}

		if (monitor != null) {
		    monitor.shutdown();
		    monitor = null;
		}
	    }
}
