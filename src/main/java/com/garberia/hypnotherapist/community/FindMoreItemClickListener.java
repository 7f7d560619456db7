/*
 * Opens the post list for a forum tapped in the find-more list, passing its ForumInfo under "dto"
 * and launching with request code 0 so a result can come back.
 */
package com.garberia.hypnotherapist.community;

import android.content.Intent;
import android.os.Bundle;

import com.garberia.hypnotherapist.community.entity.ForumInfo;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListView;

/**
 * @ClassName: FindMoreItemClickListener
 * @Description: 发现更多奥秘条目单击事件处理器
 */
class FindMoreItemClickListener extends BaseListView.ItemClickListener<ForumInfo> {

    final FindMoreActivity activity;

    FindMoreItemClickListener(FindMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ForumInfo item, int position) {
        if (item != null) {
            // 跳转到板块的帖子Activity
            Intent intent = new Intent(activity.context, PostListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("dto", item);
            intent.putExtras(bundle);

            // selectedIndex is set before launching, so it already holds the tapped row when the
            // result for request code 0 arrives.
            activity.selectedIndex = position;
            activity.startActivityForResult(intent, 0);
        }
    }
}
