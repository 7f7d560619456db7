/*
 * Opens the post list for a recommended forum tapped on the community page, passing its ForumInfo
 * under "dto".
 */
package com.garberia.hypnotherapist.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.hypnotherapist.community.entity.ForumInfo;

/**
 * @ClassName: CommunityForumClickListener
 * @Description: 社区Activity板块的单击事件处理器
 */
class CommunityForumClickListener implements AdapterView.OnItemClickListener {

	final CommunityActivity activity;

	CommunityForumClickListener(CommunityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity.context, PostListActivity.class); // 跳转到底版的主页面
		Bundle bundle = new Bundle();
		// getItem must return a ForumInfo at this position; any other type fails the cast.
		bundle.putSerializable("dto",
				(ForumInfo) activity.recommendForumsAdapter.getItem(position));
		intent.putExtras(bundle);
		// The tapped position is stored on the activity before launching with request code 0, so
		// it is already available when that result comes back.
		activity.selectedPosition = position;
		activity.startActivityForResult(intent, 0);
	}

}
