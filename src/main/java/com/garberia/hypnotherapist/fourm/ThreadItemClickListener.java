/*
 * Opens the tapped entry of the owner's second list (messageAdapter2) in
 * ForumThreadDetailActivity, as an activity started for result with request code 1.
 */
package com.garberia.hypnotherapist.fourm;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.hypnotherapist.R;

class ThreadItemClickListener implements AdapterView.OnItemClickListener {
	final MessageListActivity owner;

	ThreadItemClickListener(MessageListActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(owner, ForumThreadDetailActivity.class);
		// Position p maps to adapter entry p-1. That entry's mcontent is saved on the owner as
		// selectedMcontent before the entry is sent as the "post" extra.
		owner.selectedMcontent = owner.messageAdapter2.getEntry(position - 1)
				.getMcontent();
		intent.putExtra("post", owner.messageAdapter2
				.getEntry(position - 1));
		owner.startActivityForResult(intent, 1);
		owner.overridePendingTransition(R.anim.in_righttoleft,
				R.anim.out_righttoleft);
	}

}
