/*
 * Receives the result code of a password reset for NewPSWActivity and shows feedback. On success
 * it shows a title and returns to login after a delay; every other code dismisses the progress
 * dialog and shows a toast.
 */
package com.garberia.hypnotherapist.login;

import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.remote.ErrorMessages;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

class ResetPasswordHandler extends Handler {
	final NewPSWActivity activity;
	
	ResetPasswordHandler(NewPSWActivity activity) {
		this.activity = activity;
	}
	
	@Override public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:// 重置成功
			LoadingDialog.showTitleThenDismiss(R.string.user_find_password_reset_password_succeed);
			// LoginRedirectTask runs on this handler 1500 ms later, giving the success title time
			// to show.
			postDelayed(new LoginRedirectTask(this), 1500);
			break;
		
		case 6:
			LoadingDialog.dismissProgress();
			ToastUtil.showResource(activity.context, R.string.user_find_password_reset_password_failed_have_no_permission);
			break;
		
		case 2000:
			LoadingDialog.dismissProgress();
			ToastUtil.showResource(activity.context, R.string.newpsw_error_failed);
			break;
		
		default:
			LoadingDialog.dismissProgress();
			// Any code without its own case is turned into text by ErrorMessages.
			ToastUtil.show2(activity.context, ErrorMessages.getErrorMessage(activity.context, msg.what));
			break;
		}
	}
}
