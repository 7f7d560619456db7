/*
 * Reacts to the result of a recharge request on the recharge screen. Every branch dismisses the
 * loading dialog, and only code 0 also schedules the screen to close.
 */
package com.garberia.hypnotherapist.vip;

import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.dowmmusic.entity.DownloadState;
import com.garberia.hypnotherapist.util.remote.ErrorMessages;

class GoldRechargeHandler extends Handler {
	final GoldRechargeActivity activity;
	GoldRechargeHandler(GoldRechargeActivity activity)
	{
		this.activity=activity;
	}
    @Override
    public void handleMessage(Message msg) { 
    	switch (msg.what) {
		case 0:
			LoadingDialog.dismissProgress();
			// The screen closes 1500 ms later rather than at once.
			postDelayed(new GoldRechargeFinishTask(this), 1500);
			break;
		case 2000:
			// Code 2000 shows the app's mapped error text, not msg.obj.
			DownloadState.show(activity.context,ErrorMessages.getErrorMessage(activity.context,2000));
			LoadingDialog.dismissProgress();
			break;

		default:
			// Other codes show the text in msg.obj when present; with no obj, only the dialog is
			// dismissed.
			if (msg.obj != null) {
				DownloadState.show(activity.context,msg.obj.toString());
			}
			LoadingDialog.dismissProgress();
			break;
		}
    }
}
