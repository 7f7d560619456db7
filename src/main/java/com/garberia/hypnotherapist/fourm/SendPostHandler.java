/*
 * Reports the result of a post submission. Code 0 shows a success dialog and, 1.5 seconds later,
 * returns the post through SendPostResultRunnable. Any other code shows an error text built from
 * the code and the server message. Both paths set sendable back to true and re-enable the send
 * button.
 */
package com.garberia.hypnotherapist.fourm;

import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.remote.ErrorMessages;

class SendPostHandler extends Handler {
	final SendPostMainActivity activity;

	SendPostHandler(SendPostMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		default:
			String s = null;
			if (message.obj != null)
				s = String.valueOf(message.obj);
			LoadingDialog.showTitleTextThenDismiss(ErrorMessages.getErrorMessageOrDefault(
					activity.context, message.what, s));
			activity.sendable = true;
			activity.setSendButtonState(activity.sendable);
			return;

		case 0:
			break;
		}
		activity.sendable = true;
		activity.setSendButtonState(activity.sendable);
		LoadingDialog.showTitleThenDismiss(R.string.dialog_success);
		postDelayed(new SendPostResultRunnable(this), 1500L);
	}
}
