/*
 * Posted by BaseForumHandler for code 0 with a 200 ms delay. It calls the activity's onRefresh
 * when a page listener is set, and does nothing otherwise.
 */
package com.garberia.hypnotherapist.fourm;

class ForumDelayedLoadRunnable implements Runnable {
    final BaseForumHandler parent;

    ForumDelayedLoadRunnable(BaseForumHandler baseforumhandler) {
        parent = baseforumhandler;
    }

    @Override
    public void run() {
        if (parent.activity.pageListener != null)
            parent.activity.pageListener.onRefresh();
    }
}
