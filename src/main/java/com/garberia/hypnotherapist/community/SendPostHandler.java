/*
 * Turns results of the send-post request into UI feedback. Code 0 re-enables the send button,
 * shows a success dialog and finishes 1500 ms later through SendPostFinishRunnable. Any other code
 * shows the looked-up error message and re-enables the button.
 */
package com.garberia.hypnotherapist.community;

import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.remote.ErrorMessages;

/**
 * @ClassName: SendPostHandler
 * @Description: 发布帖子的Activity的Handler对象
 */
class SendPostHandler extends Handler {

	final SendPostActivity activity;

	SendPostHandler(SendPostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0: // 添加帖子
			activity.updateSendButton(true);
			LoadingDialog.showTitleThenDismiss(R.string.dialog_success);
			// The 1500 ms delay keeps the screen open while the success dialog is shown.
			postDelayed(new SendPostFinishRunnable(this), 1500); // 成功后
			break;

		default:
			String obj = null;
			if (msg.obj != null) {
				obj = String.valueOf(msg.obj);
			}
			LoadingDialog.showTitleTextThenDismiss(ErrorMessages
					.getErrorMessageOrDefault(activity.context, msg.what, obj));
			activity.updateSendButton(true);
			break;
		}
	}
}
