/*
 * Opens the thread detail screen for a tapped post in the HuaShan list. The post is passed as a
 * serializable extra, and a result is expected on request code 1.
 */
package com.garberia.hypnotherapist.fourm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.model.ForumPost;

class HuaShanItemClickListener implements AdapterView.OnItemClickListener {
	final HuaShanForumViewListener viewListener;

	HuaShanItemClickListener(HuaShanForumViewListener viewListener) {
		this.viewListener = viewListener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row at position 0 is not a post, so positions map one lower into posts; for example,
		// position 3 opens posts.get(2). Positions past the end of posts are ignored.
		if ((position <= 0) || (position > this.viewListener.activity.posts.size()))
			return;
		ForumPost hshPost = this.viewListener.activity.posts.get(position - 1);
		// selectedIndex is remembered so onActivityResult can replace this exact post.
		this.viewListener.activity.selectedIndex = (position - 1);
		Intent intent = new Intent(this.viewListener.activity.context, ForumThreadDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("post", hshPost);
		intent.putExtras(bundle);
		this.viewListener.activity.startActivityForResult(intent, 1);
		this.viewListener.activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}
}
