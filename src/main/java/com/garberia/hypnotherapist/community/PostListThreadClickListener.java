/*
 * Opens DetailsActivity for a thread tapped in a forum's thread list, sending the ForumThread
 * under "dto" and "isfourm" as true. It uses request code 2, as the pinned-post click does.
 */
package com.garberia.hypnotherapist.community;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.garberia.hypnotherapist.community.entity.ForumThread;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListView;

/**
 * @ClassName: PostListThreadClickListener
 * @Description: 板块帖子条目单击事件处理器
 */
class PostListThreadClickListener extends BaseListView.ItemClickListener<ForumThread> {

    final PostListActivity activity;

    PostListThreadClickListener(PostListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ForumThread item, int position) {
        if (item != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("dto", item);
            // The item is logged only after the null check, so toString is never called on a null
            // row.
            Log.e("tkz", "item::" + item.toString());
            bundle.putBoolean("isfourm", true);
            Intent intent = new Intent(activity.context, DetailsActivity.class); // 跳转到主贴的详情页
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 2);
        }
    }

}
