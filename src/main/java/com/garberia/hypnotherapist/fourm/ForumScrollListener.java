/*
 * Asks for the next page when list scrolling comes to rest, with state 0 being idle, at the end of
 * the adapter. onScroll keeps the index that the test compares against.
 */
package com.garberia.hypnotherapist.fourm;

import android.widget.AbsListView;

class ForumScrollListener implements AbsListView.OnScrollListener {
    private int lastVisibleIndex;
    final BaseForumActivity activity;

    ForumScrollListener(BaseForumActivity baseforumactivity) {
        activity = baseforumactivity;
    }

    @Override
    public void onScrollStateChanged(AbsListView abslistview, int i) {
        // Request the next page once scrolling stops at the end of the list
        if (i == 0 && lastVisibleIndex == activity.forumListView.getAdapter().getCount() - 2 && !activity.loadingMore
                && !activity.footerLoading) {
            activity.handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onScroll(AbsListView abslistview, int i, int j, int k) {
        // For example, first visible 8 with 5 items shown gives 11, which equals an adapter count
        // of 13 minus 2. So the idle test passes only when the final adapter item is on screen.
        lastVisibleIndex = i + j - 2;
    }
}
