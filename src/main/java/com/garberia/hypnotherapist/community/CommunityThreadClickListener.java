/*
 * Opens DetailsActivity for a thread tapped in the community list, passing the ForumThread under
 * "dto"; null items are skipped.
 */
package com.garberia.hypnotherapist.community;

import android.content.Intent;
import android.os.Bundle;

import com.garberia.hypnotherapist.community.entity.ForumThread;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListView;

/**
 * @ClassName: CommunityThreadClickListener
 * @Description: 社区Activity帖子的单击事件处理器
 */
class CommunityThreadClickListener extends BaseListView.ItemClickListener<ForumThread> {

	final CommunityActivity activity;

	CommunityThreadClickListener(CommunityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(ForumThread item, int position) {
		if (item != null) {
			Bundle bundle = new Bundle();
			// Unlike the post-list clicks, no "isfourm" flag is added and no result is requested.
			bundle.putSerializable("dto", (item));
			Intent intent = new Intent(activity.context, DetailsActivity.class); // 跳转到主贴的详情页
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}
	}
}
