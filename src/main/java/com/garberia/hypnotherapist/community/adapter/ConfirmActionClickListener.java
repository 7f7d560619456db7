/*
 * Positive-button listener for PostListAdapter's confirm dialog: on tap it starts a
 * ThreadOperationTask for the post on RequestType.singleThreadExecutor and then dismisses the
 * dialog.
 */
package com.garberia.hypnotherapist.community.adapter;

import android.content.Context;
import android.content.DialogInterface;

import com.garberia.hypnotherapist.community.entity.ForumThread;
import com.garberia.hypnotherapist.community.task.ThreadOperationTask;
import com.garberia.hypnotherapist.util.asynctask.RequestType;

class ConfirmActionClickListener implements DialogInterface.OnClickListener {
	private final Context context;
	private final ForumThread post;
	/**
	 * Holds the operation code that showConfirmDialog passes, not the dialog text.
	 */
	private final String message;
	final PostListAdapter adapter;
	ConfirmActionClickListener(PostListAdapter postListAdapter, Context context,ForumThread post,String message) {
		this.adapter=postListAdapter;
		this.context=context;
		this.post=post;
		this.message=message;
	}
		
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Passes the adapter's updateHandler so PostUpdateHandler can receive the task's result.
		ThreadOperationTask task=new ThreadOperationTask(context, post,message,adapter.updateHandler);
		task.executeOnExecutor(RequestType.singleThreadExecutor);
		dialog.dismiss();
	}
	
}
