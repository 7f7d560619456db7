/*
 * Negative-button listener for PostListAdapter's confirm dialog; it only dismisses the dialog and
 * leaves the post as it was.
 */
package com.garberia.hypnotherapist.community.adapter;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
	final PostListAdapter adapter;
	CancelDialogClickListener(PostListAdapter postListAdapter) {
		this.adapter=postListAdapter;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
