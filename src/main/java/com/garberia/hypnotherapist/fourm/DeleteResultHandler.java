/*
 * Receives the outcome of a post deletion on the main thread. Code 6017 shows a success tip and
 * re-fetches the owner's list; any other code shows a failure tip followed by an error toast.
 */
package com.garberia.hypnotherapist.fourm;

import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.remote.ErrorMessages;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

/**
 * 删除结果处理器
 */
class DeleteResultHandler extends Handler {
	final MessageListActivity owner;

	DeleteResultHandler(MessageListActivity activity) {
		this.owner = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String content = null;
		switch (msg.what) {
		case 6017:
			LoadingDialog.showTip(R.string.toast_msg_delete_succeed);
			// The list is restarted at page 1 and then refreshed, so it is re-fetched after the
			// delete.
			owner.loadPage(1, null);
			owner.onRefresh();
			break;
		default:
			LoadingDialog.showTip(R.string.toast_msg_delete_failed);
			if (msg.obj != null)
				content = String.valueOf(msg.obj);
			// content stays null when msg.obj is null. It is passed as the default for the lookup
			// by msg.what.
			content = ErrorMessages.getErrorMessageOrDefault(owner.context,
					msg.what, content);
			ToastUtil.show2(owner.context, content);
			break;
		}
	}
}
