/*
 * Shows and dismisses a single static loading dialog. show starts a new thread, prepares a Looper
 * on it, dismisses any earlier dialog and builds the new one there. The thread stays in its loop
 * until a dismiss listener quits it. close dismisses whichever dialog is current.
 */
package com.garberia.hypnotherapist.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.util.Log;

public class ProgressDialogUtil {
	
	private static ProgressDialog progressDialog;
	
	public static void show(final Context context){
		Log.v("test", "~~~~~~~~~~~show");
		Runnable r = new Runnable() {
			@Override
			public void run() {
				
				//解决Can't create handler inside thread that has not called Looper.prepare()
				Looper.prepare(); 
				
				if(progressDialog != null){
					progressDialog.dismiss();
				}
				progressDialog=new ProgressDialog(context);  
				progressDialog.setTitle("加载中...");  
	            progressDialog.setMessage("请等待...");  
	            final Looper looper = Looper.myLooper();
	            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
	            	@Override
	            	public void onDismiss(DialogInterface dialog) {
	            		looper.quit();
	            	}
	            });
	            progressDialog.show();
                // Blocks this thread until dismissal calls looper.quit(), after which the thread
                // ends.
                Looper.loop(); 
			}
		};
		Thread thread = new Thread(r);
		thread.start();
		
	}
	
	public static void close(){
		Log.v("test", "~~~~~~~~~~~close");
		if(progressDialog != null){
			progressDialog.dismiss();
		}
	}
}
