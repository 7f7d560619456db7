/*
 * Main-thread step after a text share is prepared: it closes the loading dialog and reads the
 * result code from what, the text from obj and the target from arg1. A what of 0 schedules
 * ShareTextRunnable 100 ms later on this handler; any other code, or an exception, shows a toast.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

/**
 * Hands a prepared text share on to the chosen platform or the clipboard.
 */
class ShareTextHandler extends Handler {
	final SharePopupWindow owner;
	ShareTextHandler(SharePopupWindow owner) {
		this.owner = owner;
	}

	public void handleMessage(final Message message) {
		try {
			LoadingDialog.dismissProgress();
			final int what = message.what;		
			final String text=(String) message.obj;
			final int targetType=message.arg1;
			Log.v("share", "what::" + what+",obj::"+text);
			switch (what) {	
			case 0:
				postDelayed(new ShareTextRunnable(this, text, targetType),100);
				break;
			default:
				if(targetType==6){
					ToastUtil.show2(SharePopupWindow.appContext, "");
				}else{
					ToastUtil.show2(SharePopupWindow.appContext, "");
				}
				
				break;
			}
		} catch (Exception e) {			
			e.printStackTrace();
			ToastUtil.show2(SharePopupWindow.appContext, "");
		}

	}

}
