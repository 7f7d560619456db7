/*
 * Tracks height changes of the resizable layout. When the height stays equal or grows, it hides
 * the comment input area, drops its focus and sets showInputOnReply. When the height shrinks, it
 * clears that flag.
 */
package com.garberia.hypnotherapist.community;

import android.view.View;

import com.garberia.hypnotherapist.util.omeview.ResizeLayout;

/**
 * @ClassName: CommentsReplyResizeListener
 * @Description: 评论回复ResizeLayout尺寸改变监听器
 */
class CommentsReplyResizeListener implements ResizeLayout.OnResizeListener {

	final CommentsReplyActivity activity;

	CommentsReplyResizeListener(CommentsReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResize(int w, int h, int oldw, int oldh) {
		if (h >= oldh) {
			activity.showInputOnReply = true;
			activity.commentLayout.setVisibility(View.GONE);
			activity.commentInput.clearFocus();
		} else {
			activity.showInputOnReply = false;
		}
	}

}
