/*
 * Handles the positive button of a delete dialog. It shows a processing indicator, asks the
 * owner's message loader to delete this post, and closes the dialog.
 */
package com.garberia.hypnotherapist.fourm;

import android.content.DialogInterface;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.model.ForumPost;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;

/**
 * 删除确认监听器
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final MessageListActivity owner;
	private final ForumPost post;

	DeleteConfirmListener(MessageListActivity activity, ForumPost post) {
		this.post = post;
		this.owner = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		LoadingDialog.show(owner.context, R.string.processing);
		// The result is not returned here. It arrives later as a Message on owner.listHandler.
		owner.messageLoader.deletePost(owner.context, owner.listHandler,
				post.getId());
		dialog.dismiss();
	}
}
