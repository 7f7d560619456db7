/*
 * Main-thread handler for activation results sent to the activation screen: codes 0 and 10037 save
 * the activated flag in preferences, and the other codes show text taken from the message or from
 * the error table.
 */
package com.garberia.hypnotherapist.vip;

import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dowmmusic.entity.DownloadState;
import com.garberia.hypnotherapist.util.remote.ErrorMessages;

class ActivationHandler extends Handler {

	/** Outer reference */
	final ActivationActivity outerActivity;

	/** @param activity outer reference */
	ActivationHandler(ActivationActivity activity) {
		this.outerActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		
		// Code 0 records activation and then shows the success dialog.
		case 0: {
			AppPreferences.setActivateBoneConduction(outerActivity.context, true);
			outerActivity.showActivateSuccessDialog();
			break;
		}

		// Like code 0 this saves the activated flag, but it shows the server text instead of the
		// success dialog, and shows nothing when obj is null.
		case 10037: {
			AppPreferences.setActivateBoneConduction(outerActivity.context, true);
			if (msg.obj != null) {
				DownloadState.showMessage(outerActivity.context, msg.obj.toString());
			}
			break;
		}
		case 180:
			// Waits 500 ms before showing the result; a copy, as the looper recycles msg when this returns.
			postDelayed(new DelayedMessageRunnable(this, Message.obtain(msg)), 500L);
			break;

		case 2000:
			DownloadState.showMessage(outerActivity.context, ErrorMessages.getErrorMessage(outerActivity.context, 2000));
			break;

		// Other codes show msg.obj as text; a null obj shows nothing.
		default:
			if (msg.obj != null) {
				DownloadState.showMessage(outerActivity.context, msg.obj.toString());
			}
			break;
		}
	}

}
