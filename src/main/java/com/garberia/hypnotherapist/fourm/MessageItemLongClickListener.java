/*
 * A long press on a post asks to delete it. The entry at adapter index position-1 is handed to the
 * owner's showDeleteDialog.
 */
package com.garberia.hypnotherapist.fourm;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.hypnotherapist.fourm.model.ForumPost;

class MessageItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final MessageListActivity owner;

	MessageItemLongClickListener(MessageListActivity activity) {
		this.owner = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		ForumPost post = owner.messageAdapter.getEntry(position - 1);
		Log.v("MessageListActivity", "position::" + (position - 1));
		Log.v("MessageListActivity", "post::" + post.toString());
		owner.showDeleteDialog(post);
		// Returning true consumes the long press, so the ordinary item click does not also fire.
		return true;
	}

}
