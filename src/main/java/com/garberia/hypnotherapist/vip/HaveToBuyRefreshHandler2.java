/*
 * Handler given to SyncUtil.startSync by UnexistListListener.onLoadMore; on code 2025 it advances
 * the activity's page number and loads that page.
 */
package com.garberia.hypnotherapist.vip;

import android.os.Handler;
import android.os.Message;

class HaveToBuyRefreshHandler2 extends Handler {
    final UnexistListListener unexistListener;

    HaveToBuyRefreshHandler2(UnexistListListener listener) {
        this.unexistListener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2025:
                // The increment comes first, so page 3 asks for page 4 with the same page size;
                // every other code falls to the empty default.
                unexistListener.activity.pageNumber++;
                unexistListener.activity.loadMixes(unexistListener.activity.pageNumber, unexistListener.activity.pageSize);
                break;

            default:
                break;
        }
    }
}
