/*
 * Applies post-list results on the UI thread. Code 0 hands the pinned posts to the top adapter,
 * and 20151124 stores the fetched ForumInfo and loads the forum. Every other code shows the error
 * state with a hint to tap and reload.
 */
package com.garberia.hypnotherapist.community;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.community.entity.ForumInfo;

/**
 * @ClassName: PostListHandler
 * @Description: 板块帖子的Activity的Handler对象
 */
class PostListHandler extends Handler {

    final PostListActivity activity;

    PostListHandler(PostListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: // 载入了头部的数据
                // If either the adapter or posts is still null, the message is dropped and not
                // retried.
                if (activity.topPostAdapter == null) {
                    return;
                }
                if (activity.posts == null) {
                    return;
                }
                activity.topPostAdapter.setData(activity.posts);
                break;
            case 20151124: // 获取板块信息成功
                Log.e("listview", "GetBBSForumInfoById_SUCEED");
                // forum is set before loadForum, because PostListThreadLoader reads
                // activity.forum.getId() when it loads.
                activity.showState(0, null, null);
                activity.forum = (ForumInfo) msg.obj;
                activity.loadForum();
                break;
            default:
                activity.showState(2, "网络君出了点问题", "请轻触屏幕重新加载");
                break;
        }
    }
}
