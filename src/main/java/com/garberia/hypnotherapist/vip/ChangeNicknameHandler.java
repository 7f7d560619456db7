/*
 * Main-thread handler for the nickname save result: it shows a short submitted or not-submitted
 * title in the loading dialog and, on failure, a toast with the error text.
 */
package com.garberia.hypnotherapist.vip;

import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.remote.ErrorMessages;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

class ChangeNicknameHandler extends Handler {

	/** Outer reference */
	final ChangeNicknameActivity outerActivity;

	/** @param activity outer reference */
	ChangeNicknameHandler(ChangeNicknameActivity activity) {
		this.outerActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 0: // 昵称修改成功
			LoadingDialog.showTitleThenDismiss(R.string.more_user_management_add_tip_submited);
			// The listener goes on LoadingDialog.dialog right after it is shown, so the screen
			// finishes only when that dialog is dismissed; failures keep the screen open.
			LoadingDialog.dialog.setOnDismissListener(new ChangeNicknameDismissListener(this));
			break;

		case 2000:
			LoadingDialog.showTitleThenDismiss(R.string.more_user_management_add_tip_no_submited);
			ToastUtil.show2(outerActivity.context, ErrorMessages.getErrorMessage(outerActivity.context, msg.what));
			break;

		default:
			String userMessage = msg.obj != null ? String.valueOf(msg.obj) : null;
			// msg.obj becomes the fallback text passed with the code to the error table.
			String errorMessage = ErrorMessages.getErrorMessageOrDefault(outerActivity.context, msg.what, userMessage);
			LoadingDialog.showTitleThenDismiss(R.string.more_user_management_add_tip_no_submited);
			ToastUtil.show2(outerActivity.context, errorMessage);
			break;
		}
	}
}
