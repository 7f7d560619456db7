/*
 * Opens the post list for a forum tapped in the community header, taken from myForumsAdapter at
 * that position and passed as ForumInfo under "dto".
 */
package com.garberia.hypnotherapist.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.hypnotherapist.community.entity.ForumInfo;

/**
 * @ClassName: CommunityNavigationClickListener
 * @Description: 社区Activity头部导航条目的单击事件处理器
 */
class CommunityNavigationClickListener implements AdapterView.OnItemClickListener {

    final CommunityActivity activity;

    CommunityNavigationClickListener(CommunityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(activity.context, PostListActivity.class); // 跳转到底版的主页面
        Bundle bundle = new Bundle();
        bundle.putSerializable("dto", (ForumInfo) activity.myForumsAdapter
                .getItem(position));
        intent.putExtras(bundle);
        // Unlike the recommended-forum click, this uses startActivity, so no result is requested
        // and no position is stored.
        activity.startActivity(intent);
    }

}
