/*
 * Opens DetailsActivity for a pinned post tapped in the post list header, passing the ForumThread
 * under "dto" and "isfourm" set to true, with request code 2.
 */
package com.garberia.hypnotherapist.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * @ClassName: PostListForumClickListener
 * @Description: 置顶帖子的条目单击事件处理器
 */
class PostListForumClickListener implements AdapterView.OnItemClickListener {

    final PostListActivity activity;

    PostListForumClickListener(PostListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Positions at or beyond posts.size() are ignored; for example, position 3 with three
        // posts does nothing.
        if (activity.posts.size() > position) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("dto", activity.posts.get(position));
            bundle.putBoolean("isfourm", true);
            Intent intent = new Intent(activity.context, DetailsActivity.class); // 跳转到主贴的详情页
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 2);
        }
    }

}
