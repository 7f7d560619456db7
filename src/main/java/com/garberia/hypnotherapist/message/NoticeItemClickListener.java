/*
 * Opens DetailsActivity for a tapped message, handing over its thread id under the extra
 * "thread_id".
 */
package com.garberia.hypnotherapist.message;

import android.content.Intent;

import com.garberia.hypnotherapist.community.DetailsActivity;
import com.garberia.hypnotherapist.message.entity.LikeMessage;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListView;

/**
 * A notice about a thread opens that thread.
 */
class NoticeItemClickListener extends BaseListView.ItemClickListener<LikeMessage> {
	final SystemActivity activity;

	NoticeItemClickListener(SystemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(LikeMessage item, int position) {
		// Messages without a thread carry threadId 0, which is the optInt default when the key is
		// absent. Tapping such a row does nothing.
		if (item.getThreadId() > 0) {
			Intent intent = new Intent(activity.context, DetailsActivity.class);
			intent.putExtra("thread_id", item.getThreadId());
			activity.startActivity(intent);
		}
	}
}
