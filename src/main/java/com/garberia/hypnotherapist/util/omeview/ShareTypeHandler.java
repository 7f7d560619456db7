/*
 * Main-thread step after a share request: it closes the loading dialog and, for what 0, schedules
 * ShareTargetRunnable 100 ms later with the Integer index from obj; other codes show a toast.
 */
package com.garberia.hypnotherapist.util.omeview;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

/**
 * Hands a prepared share on to the chosen platform.
 */
class ShareTypeHandler extends Handler {
	final SharePopupWindow owner;
	ShareTypeHandler(SharePopupWindow owner) {
		this.owner = owner;
	}

	public void handleMessage(final Message message) {
		try {
			LoadingDialog.dismissProgress();
			final int what = message.what;						
			// Empty messages carry a null obj, so this unboxing throws and they reach the catch
			// toast rather than the default case.
			final int obj=(Integer) message.obj;
			Log.v("Share", "what::" + what+",obj::"+obj);
			switch (what) {
			case 0:
				postDelayed(new ShareTargetRunnable(this, obj),100);
				break;
			default:	
				ToastUtil.show2(SharePopupWindow.appContext, "");	
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtil.show2(SharePopupWindow.appContext, "");
		}

	}

}
