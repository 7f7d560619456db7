/*
 * Manages one progress dialog through static calls. Each show variant dismisses the current dialog
 * and creates a new one. The dismiss2Msg variants change the text of the current dialog and post a
 * delayed dismiss. setMsg changes text only, and remove cancels the dialog without a delay.
 */
package com.garberia.hypnotherapist.util.dialog;

import android.content.Context;
import android.os.Handler;

public class MyProgressBarDialogUtil {
	
	/**
	 * One shared dialog; each show dismisses the one before and replaces it.
	 */
	public static  MyProgressBarDialog dialog; 
	public static void show(Context context, int msgId)
	{   
		// Dismisses first, so the earlier dialog does not stay on screen after the field is
		// overwritten.
		dismiss();
		dialog = new  MyProgressBarDialog(context);
		dialog.showTitleResId(msgId);
		dialog.show();
	}
	public static void show(Context context)
	{   
		dismiss();
		dialog = new MyProgressBarDialog(context);
		dialog.show();
	}
	public static void dismiss()
	{
		if(null!=dialog&&dialog.isShowing())
			dialog.dismiss();
	}
	
	public static void setMsg(int msgId)
	{
		
		if(dialog!=null)
		{
			dialog.showTitleResId(msgId);
			
		}
		
	}
	
	public static void dismiss2Msg(int msgId)
	{
		// Expects show to have run first, because the dialog field is used directly here.
		dialog.showTitleResId(msgId);
		
		// new Handler() binds to the calling thread's Looper, so call this on a thread that has
		// one. The delayed dismiss acts on whatever dialog the field holds one second later, which
		// may be a newer dialog if show ran in the meantime.
		new Handler().postDelayed(new Runnable() 
		{
					@Override
					public void run() 
					{
						dismiss();
					}
				}, 1000);
		
	}
	
	public static void dismiss2Msg(int title, int content)
	{
		dialog.showTitleAndContentResIds(title, content);
		
		new Handler().postDelayed(new Runnable() 
		{
					@Override
					public void run() 
					{
						dismiss();
					}
				}, 1000);
		
	}
	
	public static void dismiss2Msg(String title ,String content)
	{
		dialog.showTitleAndContent(title, content);
		
		new Handler().postDelayed(new Runnable() 
		{
					@Override
					public void run() 
					{
						dismiss();
					}
				}, 1000);
		
	}
	
	public static void dismiss2Msg(String msg  )
	{
		dialog.showTitle(msg);
		
		// The single-string variant waits 2000 ms; the other variants wait 1000 ms.
		new Handler().postDelayed(new Runnable() 
		{
					@Override
					public void run() 
					{
						dismiss();
					}
				}, 2000);
		
	}
	
	public static void remove()
	{
		// Uses cancel rather than dismiss, which also fires any cancel listener, and it does not
		// check isShowing.
		if(null!=dialog)
			dialog.cancel();
	}
	
	
}
