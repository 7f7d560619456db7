/*
 * Handles the community page's UI-thread messages. Code 0 loads the home data and starts a
 * new-message check, 20151120 loads the page after the one in msg.obj, and 1 hides the header
 * progress bar and the all-show view.
 */
package com.garberia.hypnotherapist.community;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garberia.hypnotherapist.community.task.CheckNewMessageTask;
import com.garberia.hypnotherapist.util.asynctask.RequestType;

/**
 * @ClassName: CommunityHandler
 * @Description: 社区Activity的Handler对象
 */
class CommunityHandler extends Handler {

	final CommunityActivity activity;

	CommunityHandler(CommunityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.loadHomeData();
			CheckNewMessageTask task = new CheckNewMessageTask(activity.context,
					activity.messageButton, activity.callback);
			task.executeOnExecutor(RequestType.threadPoolExecutor, new Void[0]);
			break;
		case 20151120:
			// msg.obj must be an Integer page index; for example, 2 loads page 3.
			final int pageIndex = (Integer) msg.obj;
			activity.loadPage(pageIndex + 1);
			break;
		// CommunityNavigationLoader sends this code after each navigation request returns.
		case 1:
			activity.headerProgressBar.setVisibility(View.GONE);
			activity.allShowView.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}
}
