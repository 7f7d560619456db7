/*
 * Logs the thread's post and opens the delete dialog for it on click; forumPost must be non-null,
 * because toString is called on it first.
 */
package com.garberia.hypnotherapist.fourm;

import android.util.Log;
import android.view.View;

class ThreadDetailPostLogClickListener implements View.OnClickListener {
	final ForumThreadDetailActivity activity;

	ThreadDetailPostLogClickListener(ForumThreadDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Log.v("ForumThreadDetail", "post::" + activity.forumPost.toString());
		activity.showDeleteDialog(activity.forumPost);
	}
}
