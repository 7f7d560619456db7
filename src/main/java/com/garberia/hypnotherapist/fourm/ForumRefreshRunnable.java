/*
 * Sends code 0 to the owning BaseForumActivity's handler, which schedules a first-page refresh.
 */
package com.garberia.hypnotherapist.fourm;

class ForumRefreshRunnable implements Runnable {
    final RefreshHandler parent;

    ForumRefreshRunnable(RefreshHandler refreshhandler) {
        parent = refreshhandler;
    }

    @Override
    public void run() {
        ((BaseForumActivity) parent.owner).handler.sendEmptyMessage(0);
    }
}
