/*
 * Applies results for the personal homepage on the main thread. Case 201515 binds the UserInfo it
 * carries. Case 201516 carries a map with a thread total and a page of ForumThread rows. For that
 * case it clears the loading flag, updates the count label and empty state, builds the adapter on
 * page 1 or appends rows on later pages, and advances page only when rows arrived. Comparing total
 * with the adapter count then decides whether paging continues.
 */
package com.garberia.hypnotherapist.message;

import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.community.adapter.PostListAdapter;
import com.garberia.hypnotherapist.community.entity.ForumThread;
import com.garberia.hypnotherapist.util.family.UserInfo;

import java.util.HashMap;
import java.util.List;

class HomepageHandler extends Handler {
    final PersonalHomepageActivity activity;

    HomepageHandler(PersonalHomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 201515: {
                activity.userInfo = (UserInfo) msg.obj;
                activity.bindUser(activity.userInfo);
                break;
            }
            case 201516: {
                // Cleared first, so HomepageScrollListener can request the next page once this one
                // is applied.
                activity.loading = false;
                HashMap<String, Object> m = (HashMap<String, Object>) msg.obj;
                activity.total = (Integer) m.get("total");//总话题数
                activity.allThreads.setText("全部话题：" + activity.total);
                if (activity.total == 0) {
                    activity.setViewState(1, "这个人很懒，没有发表过话题");
                } else {
                    activity.setViewState(3, null);
                }
                // Page 1 always builds a fresh adapter and drops any earlier rows. Later pages
                // append to the existing adapter, which must already exist.
                if (activity.page == 1) {
                    activity.adapter = new PostListAdapter(activity.homepageContext, activity.imageLoader, activity.imageOptions, true);
                    List<ForumThread> rowList = (List<ForumThread>) m.get("list");
                    activity.adapter.setData(rowList);
                    activity.postListView.setAdapter(activity.adapter);
                    if (rowList.size() > 0) {
                        activity.page++;
                    }
                } else {
                    List<ForumThread> rowList = (List<ForumThread>) m.get("list");
                    activity.adapter.addItems(rowList);
                    if (rowList.size() > 0) {
                        activity.page++;
                    }
                }
                // Example: with total 25 and 20 rows loaded, hasMore stays true. With 25 loaded,
                // the footer is removed and no further pages are requested.
                if (activity.total > activity.adapter.getCount()) {
                    activity.hasMore = true;
                } else {
                    activity.hasMore = false;
                    activity.postListView.removeFooterView(activity.footer);
                }
            }
            break;
        }
    }
}
