package com.garberia.hypnotherapist.community;

import android.content.DialogInterface;

/**
 * Cancel button of the delete/report dialog on the comment reply screen: only closes the dialog.
 */
class CommentsReplyCancelListener implements DialogInterface.OnClickListener {

	final CommentsReplyActivity activity;

	CommentsReplyCancelListener(CommentsReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only dismisses the dialog. Nothing is deleted or reported.
		dialog.dismiss();
	}
}
