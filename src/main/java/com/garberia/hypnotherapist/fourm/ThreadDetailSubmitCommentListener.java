/*
 * Sends the typed comment for the current thread once it passes two checks: empty input and
 * escaped text shorter than five characters each show a toast instead. commentType 1 posts a
 * review and 2 a sub-review; any other value only swaps the bar back.
 */
package com.garberia.hypnotherapist.fourm;

import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.util.CommentTextUtil;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

class ThreadDetailSubmitCommentListener implements View.OnClickListener {
	final ForumThreadDetailActivity activity;

	ThreadDetailSubmitCommentListener(ForumThreadDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!(activity.commentEdit.getText().toString().equals(""))) {
			String comment = CommentTextUtil.escapeText(
					activity.commentEdit.getText().toString());
			// The length is checked after escaping, so the count is of the escaped text rather
			// than the typed text.
			if(comment.length()<5) {
				ToastUtil.showResource(activity,R.string.post_comment_no5);
				return;
			}
			activity.barLayout.setVisibility(View.VISIBLE);
			activity.commentLayout.setVisibility(View.GONE);
			switch (activity.commentType) {
			case 1:
				activity.forumApi.addReview(activity.context, activity.handler, activity.threadId, comment);
				break;
			case 2:
				activity.forumApi.addSubReview(activity.context, activity.handler, activity.threadId, activity.pageCount, activity.sleepLevel, comment);
				break;
			}
		} else {
			ToastUtil.showResource(activity, R.string.toast_please_enter);
		}
	}
}
