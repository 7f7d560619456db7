/*
 * Main-thread handler for the task list result: it clears the loading state, shows the tasks on
 * code 0 or an error toast otherwise, then ends loading.
 */
package com.garberia.hypnotherapist.vip;

import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.util.remote.ErrorMessages;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

import java.util.List;

class MyTaskHandler extends Handler {

	/** Outer reference */
	final MyTaskActivity outerActivity;

	/** @param activity outer reference */
	MyTaskHandler(MyTaskActivity activity) {
		this.outerActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		outerActivity.setLoadingState(2, null);

		switch (msg.what) {
		case 0:
			// The new list replaces the previous tasks instead of being appended, unlike the order
			// list.
			outerActivity.tasks = (List) msg.obj;
			outerActivity.showTasks();
			break;
		default:
			String userMessage = msg.obj != null ? String.valueOf(msg.obj) : null;
			String errorMessage = ErrorMessages.getErrorMessageOrDefault(outerActivity.context, msg.what, userMessage);
			ToastUtil.show2(outerActivity.context, errorMessage);
			break;
		}

		outerActivity.finishLoading();
	}
}
