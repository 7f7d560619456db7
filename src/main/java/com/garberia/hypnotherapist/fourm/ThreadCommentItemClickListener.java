/*
 * Opens the reply screen for a tapped comment, unless the comment's channel id equals the
 * configured one. It remembers the comment's index in commentPosition and expects a result on
 * request code 2.
 */
package com.garberia.hypnotherapist.fourm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.model.Comment;

class ThreadCommentItemClickListener implements AdapterView.OnItemClickListener {
	final ForumThreadDetailActivity activity;

	ThreadCommentItemClickListener(ForumThreadDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows 0 and 1 are not comments, so comments start at row 2; for example, row 2 opens
		// comments.get(0).
		if (position > 1) {
			activity.postComment = ((Comment) activity.comments.get(position - 2));
			if (activity.postComment.getChannelId() != activity.config.getChannelId()) {
				activity.commentPosition = position - 2;
				Intent intent = new Intent(activity, CommentsReplyActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("comment", activity.postComment);
				bundle.putInt("forumPost_memberId", activity.userId);
				bundle.putInt("flag", 1);//1 回复
				intent.putExtras(bundle);
				activity.startActivityForResult(intent, 2);
				activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
			}
		}
	}
}
