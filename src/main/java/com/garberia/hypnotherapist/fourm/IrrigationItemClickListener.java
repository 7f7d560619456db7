/*
 * Opens the thread detail screen for a tapped row of the activity's displayedPosts. It records the
 * row's index in editIndex and expects a result on request code 1.
 */
package com.garberia.hypnotherapist.fourm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.model.ForumPost;

class IrrigationItemClickListener implements AdapterView.OnItemClickListener {
	final IrrigationForumViewListener viewListener;

	IrrigationItemClickListener(IrrigationForumViewListener viewListener) {
		this.viewListener = viewListener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row 0 is not a post, so rows map one lower into displayedPosts; for example, row 1 opens
		// displayedPosts.get(0). Rows past its size are ignored.
		if ((position <= 0) || (position > this.viewListener.activity.displayedPosts.size()))
			return;
		ForumPost irrigationPost = (ForumPost) this.viewListener.activity.displayedPosts.get(position - 1);
		this.viewListener.activity.editIndex = (position - 1);
		Intent intent = new Intent(this.viewListener.activity.context, ForumThreadDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("post", irrigationPost);
		intent.putExtras(bundle);
		this.viewListener.activity.startActivityForResult(intent, 1);
		this.viewListener.activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}
}
