package com.garberia.hypnotherapist.login;

import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.remote.ErrorMessages;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

/**
 * Results of AlterPswChangeRunnable: 0 changed (the screen closes after 1.5 s), anything else shows
 * the error text for the code.
 */
class ChangePasswordHandler extends Handler {
	final AlterPSWActivity activity;

	ChangePasswordHandler(AlterPSWActivity activity) {
		this.activity = activity;
	}

	@Override public void handleMessage(Message msg) {
		// 0 is success. Every other value, 2000 included, is turned into text by ErrorMessages.
		if (msg.what == 0) {
			LoadingDialog.showTitleThenDismiss(R.string.user_find_password_reset_password_succeed);
			postDelayed(new FinishRegistRunnable(this), 1500);
		} else {
			// The error path dismisses the progress itself; on success, showTitleThenDismiss
			// handles it.
			LoadingDialog.dismissProgress();
			ToastUtil.show2(activity.context, ErrorMessages.getErrorMessage(activity.context, msg.what));
		}
	}
}
