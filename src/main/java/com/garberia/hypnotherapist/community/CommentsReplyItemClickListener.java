/*
 * Click handler for reply rows: a tapped Subreview is passed to the activity's onReplyToComment so
 * the user can answer that reply, and null items are ignored.
 */
package com.garberia.hypnotherapist.community;

import com.garberia.hypnotherapist.community.entity.Subreview;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListView;

/**
 * @ClassName: CommentsReplyItemClickListener
 * @Description: 评论回复条目的单击事件处理器
 */
class CommentsReplyItemClickListener extends BaseListView.ItemClickListener<Subreview> {

	final CommentsReplyActivity activity;

	CommentsReplyItemClickListener(CommentsReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(Subreview item, int position) {
		if (item != null && item != null) {
			activity.onReplyToComment(item);
		}
	}
}
