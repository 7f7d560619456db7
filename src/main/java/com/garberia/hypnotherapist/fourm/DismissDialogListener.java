/*
 * Cancel handler for a dialog. It only dismisses the dialog and never touches its owner activity.
 */
package com.garberia.hypnotherapist.fourm;

import android.content.DialogInterface;

/**
 * 取消删除监听器
 */
class DismissDialogListener implements DialogInterface.OnClickListener {
	final MessageListActivity owner;

	DismissDialogListener(MessageListActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
