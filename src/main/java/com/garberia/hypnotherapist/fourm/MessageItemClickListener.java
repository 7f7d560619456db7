/*
 * Opens the tapped post of the owner's first list in ForumThreadDetailActivity, as an activity
 * started for result with request code 1.
 */
package com.garberia.hypnotherapist.fourm;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.hypnotherapist.R;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
	final MessageListActivity owner;

	MessageItemClickListener(MessageListActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(owner, ForumThreadDetailActivity.class);
		// The list position is one ahead of the adapter index. For example, tapping position 3
		// opens entry 2, and editPosition keeps 2.
		owner.editPosition = position - 1;
		intent.putExtra("post", owner.messageAdapter
				.getEntry(position - 1));
		owner.startActivityForResult(intent, 1);
		owner.overridePendingTransition(R.anim.in_righttoleft,
				R.anim.out_righttoleft);
	}

}
