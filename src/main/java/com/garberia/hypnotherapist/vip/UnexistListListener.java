/*
 * Pull-list listener for HaveToBuyActivity: refresh reloads from page 1, while load more runs a
 * sync whose HaveToBuyRefreshHandler2 loads the next page.
 */
package com.garberia.hypnotherapist.vip;

import com.garberia.hypnotherapist.util.omeview.Chat_ListView;
import com.garberia.hypnotherapist.util.remote.SyncUtil;

class UnexistListListener implements Chat_ListView.OnLoadListener {

    final HaveToBuyActivity activity;

    UnexistListListener(HaveToBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 first drops back to the first page, e.g. from page 4.
        activity.pageNumber = 1;
        activity.loadMixes(activity.pageNumber, activity.pageSize);
    }

    @Override
    public void onLoadMore() {
        SyncUtil.startSync(activity.context, new HaveToBuyRefreshHandler2(this));
    }
}
