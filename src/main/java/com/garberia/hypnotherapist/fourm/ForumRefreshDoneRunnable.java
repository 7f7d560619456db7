/*
 * Posted by BaseForumHandler for code 1 after 200 ms. It calls onLoadMore when a page listener
 * exists, then clears loadingMore so scrolling can trigger the next page.
 */
package com.garberia.hypnotherapist.fourm;

import android.util.Log;

class ForumRefreshDoneRunnable implements Runnable {
    final BaseForumHandler parent;

    ForumRefreshDoneRunnable(BaseForumHandler baseforumhandler) {
        parent = baseforumhandler;
    }

    @Override
    public void run() {
        if (parent.activity.pageListener != null) {
            Log.v("FT_REFRESH", "start");
            parent.activity.pageListener.onLoadMore();
        }
        parent.activity.loadingMore = false;
    }
}
