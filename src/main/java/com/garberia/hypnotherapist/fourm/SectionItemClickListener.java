/*
 * Opens the tapped post of the mixed forum list in ForumThreadDetailActivity with request code 1.
 * It reaches the activity through the MixIslandViewBinder it was created with.
 */
package com.garberia.hypnotherapist.fourm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.model.ForumPost;

class SectionItemClickListener implements AdapterView.OnItemClickListener {
	final MixIslandViewBinder owner;

	SectionItemClickListener(MixIslandViewBinder binder) {
		this.owner = binder;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int position,
			long arg3) {
		// Position 0 and positions past allPosts.size() are ignored. Otherwise position p maps to
		// allPosts index p-1; for example, position 1 opens the first post, and editPosition
		// records 0.
		if (position > 0) {
			if (position <= owner.owner.allPosts.size()) {
				ForumPost post = ((ForumPost) owner.owner.allPosts
						.get(position - 1));
				owner.owner.editPosition = (position - 1);
				Intent intent = new Intent(owner.owner.context,
						ForumThreadDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("post", post);
				intent.putExtras(bundle);
				owner.owner.startActivityForResult(intent, 1);
				owner.owner.overridePendingTransition(R.anim.in_righttoleft,
						R.anim.out_righttoleft);
			}
		}
	}
}
