/*
 * Shares a forum thread while a progress message is shown. doWork asks the server for the thread's
 * share text by id. onSuccess fills the shared popup with the thread's title, content, the share
 * icon and that result, then shows it over the window.
 */
package com.garberia.hypnotherapist.community.task;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.entity.DataJson;
import com.garberia.hypnotherapist.community.entity.ForumThread;
import com.garberia.hypnotherapist.community.request.UrlRequest;
import com.garberia.hypnotherapist.util.asynctask.CallbackTask;
import com.garberia.hypnotherapist.util.omeview.SharePopupWindow;

public class ShareThreadTask extends CallbackTask {
	private Handler handler;
	private ForumThread thread;
	private String shareResult = null;

	boolean shared = false;

	public ShareThreadTask(Context context, Handler handler, ForumThread thread) {
		super(context, true, context.getResources().getString(
				R.string.shareing_comm));
		this.handler = handler;
		this.thread = thread;
	}

	@Override
	protected void doWork() throws Exception {
		DataJson dj = new DataJson(context, thread.getId());

		UrlRequest request = new UrlRequest(context, "GetBBSThreadForShare",
				dj.toParams(), handler);
		// Stays null when the request returns no string, and onSuccess then shows no popup.
		shareResult = request.getDataString();
	}

	@Override
	protected void onSuccess() {

		if (shareResult != null) {
			SharePopupWindow.getInstance(context).setShareContent(
					thread.getTitle(), thread.getContent(),
					R.drawable.share_icon, shareResult);
			// context is cast to Activity to reach its decor view, so this task must be created
			// with an Activity context.
			SharePopupWindow.getInstance(context).showShare(
					((Activity) context).getWindow().getDecorView(),
					7, null);
		}

	}
}
