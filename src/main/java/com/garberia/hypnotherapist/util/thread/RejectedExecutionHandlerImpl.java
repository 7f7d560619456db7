/*
 * Rejection policy for a thread pool: it logs the refused task, then runs that task itself instead
 * of dropping it.
 */
package com.garberia.hypnotherapist.util.thread;

import android.util.Log;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public class RejectedExecutionHandlerImpl implements RejectedExecutionHandler{  
    
    @Override  
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {  
        Log.d("test",r.toString() + "任务队列已满：：" + " 被拒绝加入队列：：");  
          
        // The task runs on the thread that called execute, so the caller blocks until it finishes.
        r.run();  
    }  
      
}
